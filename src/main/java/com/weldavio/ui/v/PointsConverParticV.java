/*
 * Extends BaseView with callbacks that each deliver one piece of a goods record: number with
 * position, description, image URLs, type, name, integral, residue and image.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

import java.util.List;

public interface PointsConverParticV extends BaseView {
    void getNumber(int number, int position);

    void getGoodInfo(String description);

    void getGoodInfoImg(List<String> imageUrls);

    void getGoodType(String type);

    void getGoodName(String name);

    void getPointsIntegral(int integral);

    void getGoodResidue(int residue);

    void getGoodImg(String img);
}
