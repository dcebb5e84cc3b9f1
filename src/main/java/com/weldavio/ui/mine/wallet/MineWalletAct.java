/*
 * Shows the wallet screen: two balance fields filled from the presenter's getWalletMine callback,
 * a fixed list of entries from DataUtils that open record screens, and deposit and top-up buttons.
 * The static flag Api.ISPOINTS controls when balances reload. init sets it true, and every
 * navigation away from this screen sets it false. onResume asks the presenter for balances only
 * when the user is logged in and the flag is true; otherwise it sets the flag back to true. So
 * coming back from a child screen skips one reload, and the next resume reloads again.
 */
package com.weldavio.ui.mine.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldavio.R;
import com.weldavio.adapter.MineWalletAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.MineWalletBean;
import com.weldavio.ui.LoginAct;
import com.weldavio.ui.MyWebAct;
import com.weldavio.ui.p.MineWalletP;
import com.weldavio.ui.v.MineWalletV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.List;

/**
 * 我的钱包
 */
public class MineWalletAct extends BaseAct implements MineWalletV {
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.ll_deposit)
    TextView llDeposit;
    @BindView(R.id.ll_top)
    TextView llTop;
    @BindView(R.id.rlv_wallet)
    RecyclerView rlvWallet;
    @BindView(R.id.tv_money)
    TextView tv_money;
    private MineWalletAda mineWalletAda;
    private MineWalletP mineWalletP;
    /**
     * Assigned only in getWalletMine and passed to the deposit screen, so it stays null until the
     * first balance response is accepted.
     */
    private MineWalletBean mineWalletBean;

    @Override
    protected BasePresenter initPresenter() {
        // Returns whatever the field holds when called; it is null until init has created the
        // presenter.
        return mineWalletP;
    }

    @Override
    protected void init(Bundle savedInstanceDtate) {
        // Starts true so the first onResume after creation loads the balances.
        Api.ISPOINTS = true;
        mineWalletP = new MineWalletP(getAct());
        initTitle();
        initRlv();
    }

    private void initRlv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAct());
        rlvWallet.setLayoutManager(linearLayoutManager);
        rlvWallet.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, R.color.view_line));
        // The adapter's rows come from DataUtils.getMineWallet; the click positions handled below
        // refer to that list's order.
        mineWalletAda = new MineWalletAda(getAct(), DataUtils.getMineWallet(getAct()));
        rlvWallet.setAdapter(mineWalletAda);
        // Turns off the RecyclerView's own nested scrolling, so scroll gestures are left to the
        // enclosing layout.
        rlvWallet.setNestedScrollingEnabled(false);
        mineWalletAda.setOnClickItems(new MineWalletAda.OnClickItems() {
            @Override
            public void onClickItems(int position) {
                // Cleared before the switch, so even a tap on position 0 or an unhandled position
                // makes the next onResume skip one reload.
                Api.ISPOINTS = false;
                Bundle bundle;
                // Position 0 and any position above 4 start nothing.
                switch (position) {
                    // Income and reward records share WalletCreationAct; only the bundle strings
                    // ("type" sent onward, plus title and labels) tell them apart.
                    case 1:
                        bundle = new Bundle();
                        bundle.putString("type", "profit");
                        bundle.putString("title", "收入记录");
                        bundle.putString("name", "收入");
                        bundle.putString("detail", "收入明细");
                        mStartActivity(WalletCreationAct.class, bundle);
                        break;
                    case 2:
                        bundle = new Bundle();
                        bundle.putString("type", "reward");
                        bundle.putString("title", "打赏记录");
                        bundle.putString("name", "累计打赏");
                        bundle.putString("detail", "打赏明细");
                        mStartActivity(WalletCreationAct.class, bundle);
                        break;
                    case 3:
                        mStartActivity(WalletBillAct.class, null);
                        break;
                    case 4:
                        mStartActivity(WalletStickAct.class);
                        break;
                }
            }
        });
    }

    private void initTitle() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back)).isCenterTitleBold(true).setTitleText(getString(R.string.wallet))
                .setTitleRight(getString(R.string.wallet_help))
                .setRightIco(R.mipmap.wallet_help).setRightIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //帮助
                Bundle bundle = new Bundle();
                // The help page URL is built from Api.CN_BASE_URL plus a fixed path, and opened in
                // the in-app web screen.
                bundle.putString("URL", Api.CN_BASE_URL + "/app/my-wallet/help");
                bundle.putString("TITLE", "帮助");
                mStartActivity(MyWebAct.class, bundle);
            }
        }).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean b) {

    }

    @Override
    public void getWalletMine(MineWalletBean mineWalletBean) {
        // When the stored "is_succeed" flag is true, the response is ignored: balances, login
        // state and the cached bean stay as they were.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false))
            return;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        tvWallet.setText("" + mineWalletBean.getMei_coin());
        tv_money.setText("" + mineWalletBean.getPlus_mei_coin());
        this.mineWalletBean = mineWalletBean;
    }

    @Override
    public void succeed(List goodsAttr) {
        // Both succeed and fail clear the error view; only net_fail shows it.
        ErrorConnect(false);
    }

    @Override
    public void fail(String message) {
        ErrorConnect(false);
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @OnClick({R.id.ll_deposit, R.id.ll_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_deposit: //提现
                // Deposit needs a login and sends the user to LoginAct otherwise. Top-up has no
                // such check here.
                if (!CommKey.checkLogin(getAct())) {
                    mStartActivity(LoginAct.class);
                    return;
                }
                Api.ISPOINTS = false;
                Bundle bundle = new Bundle();
                // The deposit screen gets the cached balance bean, which is null if no response
                // has been accepted yet.
                bundle.putSerializable("meiCoin", mineWalletBean);
                mStartActivity(WalletDepositAct.class, bundle);
                break;
            case R.id.ll_top: //充值
                Api.ISPOINTS = false;
                mStartActivity(WalletTopUpAct.class, null);
                break;
        }
    }

    @Override
    public void $Click(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user is not logged in, nothing happens and the flag keeps its value.
        if (CommKey.checkLogin(getAct())) {
            if (Api.ISPOINTS) {
                if (mineWalletP != null) {
                    // Guarded because the presenter is only created in init.
                    mineWalletP.getPoiIntegralAmount();
                }
            } else {
                // Example: after returning from the deposit screen the flag is false, so no
                // request is sent and the flag goes back to true. The resume after that reloads.
                Api.ISPOINTS = true;
            }
        }
    }

    @Override
    protected Activity getAct() {
        return this;
    }
}
