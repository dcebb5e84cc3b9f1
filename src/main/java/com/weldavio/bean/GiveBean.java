/*
 * Holds three int counters and a list of avatar strings, each with a getter and setter. The
 * counters default to 0 and the list to null until they are set.
 */
package com.weldavio.bean;

import java.util.List;

public class GiveBean {

    private int mei_coin;
    private int mei_coin_count;
    private int reward_count;
    private List<String> reward_user_avatar;

    public int getMei_coin() {
        return mei_coin;
    }

    public void setMei_coin(int mei_coin) {
        this.mei_coin = mei_coin;
    }

    public int getMei_coin_count() {
        return mei_coin_count;
    }

    public void setMei_coin_count(int mei_coin_count) {
        this.mei_coin_count = mei_coin_count;
    }

    public int getReward_count() {
        return reward_count;
    }

    public void setReward_count(int reward_count) {
        this.reward_count = reward_count;
    }

    public List<String> getReward_user_avatar() {
        return reward_user_avatar;
    }

    /**
     * The list reference is stored as passed and the getter returns that same reference, so a
     * later change made through either side shows up in this object.
     */
    public void setReward_user_avatar(List<String> reward_user_avatar) {
        this.reward_user_avatar = reward_user_avatar;
    }

    @Override
    public String toString() {
        return "GiveBean{" +
                "mei_coin=" + mei_coin +
                ", mei_coin_count=" + mei_coin_count +
                ", reward_count=" + reward_count +
                ", reward_user_avatar=" + reward_user_avatar +
                '}';
    }
}
