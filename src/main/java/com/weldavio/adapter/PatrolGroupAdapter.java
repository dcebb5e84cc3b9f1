/*
 * Drives an expandable two-level RecyclerView of vehicle groups (CarGroupBean) and their member
 * rows (CarGroupInfoBeanX), where view type 0 is a group title and any other type is a member row.
 * Each adapter position is resolved through the inherited mIndexMap into a group index and a child
 * index in the inherited mDataList. The inherited state field switches the rows between three
 * modes: in state 1 one group can be picked, in state 2 members of a single group can be picked,
 * and any other value offers swipe-to-delete on members. Picks go back to the host through the
 * GeneralV callbacks, and expansion or selection changes mutate the beans in place and then redraw
 * the whole list with notifyDataSetChanged.
 */
package com.weldavio.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.weldavio.R;
import com.weldavio.adapter.ex.RecyclerExpandBaseAdapter;
import com.weldavio.bean.CarGroupBean;
import com.weldavio.bean.CarGroupInfoBeanX;
import com.weldavio.bean.CoalUser;
import com.weldavio.ui.v.GeneralV;

import java.util.ArrayList;

/**
 * Row holders are created with listeners that find their current bean through the view tag, which
 * onBindViewHolder sets on every bind; this lets one listener per holder serve whichever row is
 * recycled into it.
 */
public class PatrolGroupAdapter extends RecyclerExpandBaseAdapter<RecyclerView.ViewHolder> {

    /**
     * Receives the id of a member row when its swipe-revealed delete text is tapped; while this is
     * null, that tap does nothing.
     */
    private GeneralV<Integer> generalV;

    public void setGeneralV(GeneralV<Integer> generalV) {
        this.generalV = generalV;
    }

    /**
     * Called with an empty string on a title long press or through switchManage; it carries no
     * data, only the event itself.
     */
    private GeneralV<String> backManageV;
    /**
     * Receives the current pick as CoalUser entries: group name and id in state 1, or driver name,
     * id and mobile in state 2.
     */
    private GeneralV<ArrayList<CoalUser>> backEachV;

    public void setBackManageV(GeneralV<String> backManageV) {
        this.backManageV = backManageV;
    }

    public void setBackEachV(GeneralV<ArrayList<CoalUser>> backEachV) {
        this.backEachV = backEachV;
    }

    /**
     * Flips the expanded flag of the group that owns the given position, whether that position is
     * a title or a member row, and redraws everything.
     */
    public void switchExpand(int position) {
        int groupIndex = mIndexMap.get(position).getGroupIndex();
        CarGroupBean bean = mDataList.get(groupIndex);
        bean.setmExpand(!bean.ismExpand());
        notifyDataSetChanged();
    }

    /**
     * The position argument is not used; this only forwards the same empty-string event as a title
     * long press.
     */
    public void switchManage(int position) {
        if (backManageV != null) {
            backManageV.backData("");
        }
    }

    /**
     * Single choice: every group is cleared and only the group owning the position is set, so the
     * list sent to backEachV always holds exactly one entry, for example the name and id of group
     * 2 when a row of group 2 is passed.
     */
    public void switchSelect(int position) {
        int groupIndex = mIndexMap.get(position).getGroupIndex();
        CarGroupBean bean = mDataList.get(groupIndex);

        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setmSelect(false);
        }
        bean.setmSelect(true);
        notifyDataSetChanged();
        // The rescan rebuilds the pick from the flags, so it lists only the one group just marked.
        ArrayList<CoalUser> mlist = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).ismSelect()) {
                mlist.add(new CoalUser(mDataList.get(i).getGroup_name(), mDataList.get(i).getId()));
            }
        }
        if (backEachV != null) {
            backEachV.backData(mlist);
        }


    }

    /**
     * Keeps member picks inside one group: it finds the group that contains the given member id
     * and clears the flag of every member in all other groups.
     */
    private void selectOneGp(int id) {
        // If no member has this id, groupIndex stays 0, so group 0 keeps its flags and every other
        // group is cleared. If the id appears in several groups, the last match in scan order
        // wins.
        int groupIndex = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            for (int j = 0; j < mDataList.get(i).getCar_group_info().size(); j++) {
                if (mDataList.get(i).getCar_group_info().get(j).getId() == id) {
                    groupIndex = i;
                }
            }
        }
        for (int i = 0; i < mDataList.size(); i++) {
            for (int j = 0; j < mDataList.get(i).getCar_group_info().size(); j++) {
                if (i != groupIndex) {
                    mDataList.get(i).getCar_group_info().get(j).setExpand(false);
                }
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Builds the holder and attaches its listeners once per holder, not once per bind; they read
     * the bean from the view tag at click time.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            holder = new TitleItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.motorca_gp_title, parent, false));
            // A tap on a title toggles that group's expanded flag in every state and redraws.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CarGroupBean bean = (CarGroupBean) v.getTag();
                    bean.setmExpand(!bean.ismExpand());
                    notifyDataSetChanged();
                }
            });
            // Returning false leaves the long press unconsumed, so Android can still deliver the
            // tap to the click listener on release, which also toggles expansion.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (backManageV != null) {
                        backManageV.backData("");
                    }

                    return false;
                }
            });

            ((TitleItemHolder) holder).gp_select_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon is shown only in state 1, and onBindViewHolder replaces this
                    // listener whenever it binds a title in that state. Here the bean comes from
                    // the tag of the view two levels above the icon, which depends on how the icon
                    // is nested in the title layout, and a missing tag ends the handler.
                    if (state == 1) {
                        CarGroupBean bean = (CarGroupBean) ((View) v.getParent().getParent()).getTag();
                        if (bean == null) {
                            return;
                        }
                        for (int i = 0; i < mDataList.size(); i++) {
                            mDataList.get(i).setmSelect(false);
                        }
                        bean.setmSelect(true);
                        notifyDataSetChanged();
                        ArrayList<CoalUser> mlist = new ArrayList<>();
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (mDataList.get(i).ismSelect()) {
                                mlist.add(new CoalUser(mDataList.get(i).getGroup_name(), mDataList.get(i).getId()));
                            }
                        }
                        if (backEachV != null) {
                            backEachV.backData(mlist);
                        }
                    }
                }
            });
        } else {
            // Member rows share one layout. Their click listener acts only in state 2; in the
            // other states a tap on a member does nothing here.
            holder = new SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.matorca_gp_details, parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (state == 2) {
                        CarGroupInfoBeanX carGroupInfoBeanX = (CarGroupInfoBeanX) v.getTag();
                        carGroupInfoBeanX.setExpand(!carGroupInfoBeanX.ismExpand());
                        // Order matters: the tapped member is toggled first, and then selectOneGp
                        // clears members in every other group. A tap in a different group
                        // therefore starts a fresh pick in that group.
                        selectOneGp(((CarGroupInfoBeanX) v.getTag()).getId());
                        notifyDataSetChanged();
                        // The pick is collected from the flags of all members in all groups, so
                        // after selectOneGp it holds only ticked members of the tapped member's
                        // group, possibly none if the tap unticked the last one.
                        ArrayList<CoalUser> mslist = new ArrayList<>();
                        for (int i = 0; i < mDataList.size(); i++) {
                            for (int j = 0; j < mDataList.get(i).getCar_group_info().size(); j++) {
                                if (mDataList.get(i).getCar_group_info().get(j).ismExpand()) {
                                    mslist.add(new CoalUser(mDataList.get(i).getCar_group_info().get(j).getDriver_name(), mDataList.get(i).getCar_group_info().get(j).getId(), mDataList.get(i).getCar_group_info().get(j).getMobile()));
                                }
                            }
                        }
                        if (backEachV != null) {
                            backEachV.backData(mslist);
                        }
                    }
                }
            });
        }


        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        // The base class builds the pinned header, which is cast to TitleItemHolder, so it must
        // come from the title layout. The listener set here is replaced in onBindPinnedViewHolder,
        // and unlike that one it reports nothing to backEachV.
        TitleItemHolder holder = (TitleItemHolder) super.onCreatePinnedViewHolder(parent, viewType);
        //add click event
        holder.gp_select_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 1) {
                    CarGroupBean bean = (CarGroupBean) v.getTag();
                    if (bean == null) {
                        return;
                    }
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setmSelect(false);
                    }
                    bean.setmSelect(true);
                    notifyDataSetChanged();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Title and member rows take their data from the same mIndexMap entry. Only member rows
        // use its child index.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // groupIndex is final because the state-1 icon listener below captures it. The
            // listener is rebuilt on every bind, so it always points at the group bound most
            // recently.
            final int groupIndex = mIndexMap.get(position).getGroupIndex();
            TitleItemHolder titleItemHolder = (TitleItemHolder) holder;
            // The tag is what the creation-time listeners cast back to CarGroupBean, so it must be
            // set before any click on this row.
            titleItemHolder.itemView.setTag(mDataList.get(groupIndex));
            titleItemHolder.gp_name.setText(mDataList.get(groupIndex).getGroup_name());
            Log.e("车队的数量2：：", mDataList.get(groupIndex).getGroup_name() + "");
            titleItemHolder.gp_num_tv.setText(mDataList.get(groupIndex).getNum() + "");
            Log.e("车队的数量：：", mDataList.get(groupIndex).getNum() + "");
            // In state 1 the expand arrow is hidden and the select circle is shown, and the bean's
            // select flag picks a red or gray circle.
            if (state == 1) {//选择车队
                titleItemHolder.gp_select_ic.setVisibility(View.VISIBLE);
                titleItemHolder.mImageExpandFlag.setVisibility(View.GONE);
                titleItemHolder.gp_select_ic.setImageResource(mDataList.get(groupIndex).ismSelect() ? R.mipmap.circle_red_select : R.drawable.circle_select_gray);
                // Selects only this group, sends a one-entry list to backEachV, and then redraws
                // so every title circle reflects the new flags.
                titleItemHolder.gp_select_ic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < mDataList.size(); i++) {
                            mDataList.get(i).setmSelect(false);
                        }
                        mDataList.get(groupIndex).setmSelect(true);
                        ArrayList<CoalUser> mlist = new ArrayList<>();
                        mlist.add(new CoalUser(mDataList.get(groupIndex).getGroup_name(), mDataList.get(groupIndex).getId()));
                        if (backEachV != null) {
                            backEachV.backData(mlist);
                        }
                        notifyDataSetChanged();

                    }
                });
            } else {
                titleItemHolder.gp_select_ic.setVisibility(View.GONE);
                titleItemHolder.mImageExpandFlag.setVisibility(View.VISIBLE);
                // Outside state 1 the arrow icon shows the expanded flag and the select circle is
                // hidden.
                titleItemHolder.mImageExpandFlag.setImageResource(mDataList.get(groupIndex).ismExpand() ? R.mipmap.motorcade_gp_down : R.mipmap.motorcade_gp_up);
            }

        } else {
            final SubItemHolder subItemHolder = (SubItemHolder) holder;
            int groupIndex = mIndexMap.get(position).getGroupIndex();
            int childIndex = mIndexMap.get(position).getChildIndex();
            // Member rows index the group's car_group_info list by the child index, so that list
            // must not be changed between the index mapping and the bind.
            final CarGroupInfoBeanX subItem = mDataList.get(groupIndex).getCar_group_info().get(childIndex);
            subItemHolder.itemView.setTag(subItem);
            subItemHolder.driver_name_tv.setText(subItem.getDriver_name());
            Log.e("车队的司机2：：", subItem.getDriver_name() + "");
            subItemHolder.mobile_tv.setText(subItem.getMobile());
            subItemHolder.license_tv.setText(subItem.getCar_number());
            // Recycled holders may still be swiped open from an earlier row, so each bind starts
            // closed.
            subItemHolder.swipeLayout.close();
            // In state 2 the member's expanded flag is shown as its tick. Swipe and the delete
            // icon are off in both picking states, so deleting is possible only when state is
            // neither 1 nor 2.
            if (state == 2) {//选择多选
                subItemHolder.select_each_ic.setVisibility(View.VISIBLE);
                subItemHolder.select_each_ic.setImageResource(mDataList.get(groupIndex).getCar_group_info().get(childIndex).ismExpand() ? R.mipmap.circle_red_select : R.drawable.circle_select_gray);
                subItemHolder.del_im.setVisibility(View.GONE);
                subItemHolder.swipeLayout.setRightSwipeEnabled(false);
            } else if (state == 1) {//选择车队
                subItemHolder.del_im.setVisibility(View.GONE);
                subItemHolder.swipeLayout.setRightSwipeEnabled(false);
                subItemHolder.select_each_ic.setVisibility(View.GONE);
            } else {
                subItemHolder.select_each_ic.setVisibility(View.GONE);
                subItemHolder.del_im.setVisibility(View.VISIBLE);
                subItemHolder.swipeLayout.setRightSwipeEnabled(true);
            }
            // The delete icon does not delete anything; it only opens the swipe to reveal
            // driver_del_tv.
            subItemHolder.del_im.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subItemHolder.swipeLayout.open(true);
                }
            });

            // The delete text closes the swipe and hands the captured member's id to generalV. It
            // does not remove the row itself.
            subItemHolder.driver_del_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (generalV != null) {
                        subItemHolder.swipeLayout.close();
                        generalV.backData(subItem.getId());
                    }

                }
            });
        }
    }

    @Override
    public void onBindPinnedViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds the pinned title first; this then replaces the listener that
        // onCreatePinnedViewHolder attached to the icon.
        super.onBindPinnedViewHolder(holder, position);

        // This handler reads the bean from the icon's own tag, not the row's, and returns without
        // changes when that tag is absent.
        final TitleItemHolder titleItemHolder = (TitleItemHolder) holder;
        titleItemHolder.gp_select_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 1) {
                    CarGroupBean bean = (CarGroupBean) v.getTag();
                    if (bean == null) {
                        return;
                    }
                    // On the pinned header a tap selects only this group and clears the others.
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setmSelect(false);
                    }
                    bean.setmSelect(true);
                    ArrayList<CoalUser> mlist = new ArrayList<>();
                    mlist.add(new CoalUser(bean.getGroup_name(), bean.getId()));
                    if (backEachV != null) {
                        backEachV.backData(mlist);
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Holds the title row's name and count text, the expand arrow and the select circle; these two
     * icons are shown in turn depending on the state.
     */
    static class TitleItemHolder extends RecyclerView.ViewHolder {
        TextView gp_name;
        TextView gp_num_tv;
        ImageView mImageExpandFlag;
        ImageView gp_select_ic;
        RelativeLayout title_bg_rt;

        TitleItemHolder(View itemView) {
            super(itemView);
            gp_name = itemView.findViewById(R.id.gp_name_tv);
            gp_num_tv = itemView.findViewById(R.id.gp_num_tv);
            mImageExpandFlag = itemView.findViewById(R.id.gp_title_ic);
            title_bg_rt = itemView.findViewById(R.id.title_bg_rt);
            gp_select_ic = itemView.findViewById(R.id.gp_select_ic);

        }
    }

    /**
     * Holds a member row's driver name, mobile number and licence text, plus the swipe layout with
     * its delete controls and the tick icon used in state 2.
     */
    static class SubItemHolder extends RecyclerView.ViewHolder {
        TextView driver_name_tv;
        TextView mobile_tv;
        TextView license_tv;
        ImageView del_im;
        SwipeLayout swipeLayout;
        TextView driver_del_tv;
        ImageView select_each_ic;

        SubItemHolder(View itemView) {
            super(itemView);
            del_im = itemView.findViewById(R.id.del_im);
            driver_name_tv = itemView.findViewById(R.id.name_tv);
            mobile_tv = itemView.findViewById(R.id.mobile_tv);
            license_tv = itemView.findViewById(R.id.license_tv);
            swipeLayout = itemView.findViewById(R.id.swipeLayout);
            driver_del_tv = itemView.findViewById(R.id.driver_del_tv);
            select_each_ic = itemView.findViewById(R.id.select_each_ic);
        }
    }

}
