/*
 * Builds bank entries from the bank_name and bank_no string-array resources, pairing them by
 * index, and formats a card number's last four digits.
 */
package com.weldavio.utils;

import android.content.Context;

import com.weldavio.R;
import com.weldavio.bean.BankCardsBean;

import java.util.ArrayList;

/**
 * Description  银行卡数据查询类
 */

public class BankUtil {

    /**
     * The loop follows bank_no's length, so bank_name needs at least as many entries; each name
     * serves as both the full and the short name.
     */
    public static ArrayList<BankCardsBean> getBankBeanList(Context context) {

        String[] bank_names = context.getResources().getStringArray(R.array.bank_name);
        String[] bank_nos = context.getResources().getStringArray(R.array.bank_no);
        ArrayList<BankCardsBean> bankCardsBeanArrayList = new ArrayList<>();

        for (int i = 0; i < bank_nos.length; i++) {
            BankCardsBean bankCardsBean = new BankCardsBean();
            bankCardsBean.setBank_name(bank_names[i]);
            bankCardsBean.setShortName(bank_names[i]);
            bankCardsBean.setBank_no(bank_nos[i]);
            bankCardsBeanArrayList.add(bankCardsBean);
        }
        return bankCardsBeanArrayList;
    }

    /**
     * Returns the given number itself when no entry matches or the matched name is empty; bank_no
     * must be non-null since equals is called on it.
     */
    public static String getBankNameByBankNo(String bank_no, Context context) {

        String[] bank_names = context.getResources().getStringArray(R.array.bank_name);
        String[] bank_nos = context.getResources().getStringArray(R.array.bank_no);

        String bank_name = "";
        for (int i = 0; i < bank_nos.length; i++) {
            if (bank_no.equals(bank_nos[i])) {
                bank_name = bank_names[i];
                break;
            }
        }
        if (!StringUtils.isEmpty(bank_name)) {
            return bank_name;
        } else {
            return bank_no;
        }
    }

    public static String getBankEnd(String bankCard) {

        // Needs at least four characters; "6222021234567890" gives three spaces, 尾号 and "7890".
        String end = "   尾号" + bankCard.substring(bankCard.length() - 4, bankCard.length());
        return end;
    }
}
