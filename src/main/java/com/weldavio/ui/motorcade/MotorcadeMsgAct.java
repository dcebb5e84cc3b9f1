/*
 * A screen for composing a message to a chosen list of recipients, with start, end, mobile and
 * remark fields. The recipient list and a state flag arrive in the launching intent. The title
 * bar's send button joins the recipient ids, or turns a single id into a group id when state is 1,
 * and passes them with the field text to the presenter. Send stays disabled until start, end and
 * mobile all hold text. Tapping connect_fl opens the selection screen for a result, whose list
 * replaces the recipients.
 */
package com.weldavio.ui.motorcade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CoalUser;
import com.weldavio.net.GsonUtils;
import com.weldavio.ui.p.MotorcadeMsgP;
import com.weldavio.ui.v.MotorcadeMsgV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports back through succeed, fail and net_fail, which this activity implements
 * from MotorcadeMsgV.
 */
public class MotorcadeMsgAct extends BaseAct implements MotorcadeMsgV {
    private MotorcadeMsgP motorcadeP;

    @BindView(R.id.start_et)
    EditText start_et;
    @BindView(R.id.end_et)
    EditText end_et;
    @BindView(R.id.mobile_et)
    EditText mobile_et;
    @BindView(R.id.remark_et)
    EditText remark_et;
    @BindView(R.id.recipient_tv)
    TextView recipient_tv;
    @BindView(R.id.all_font_tv)
    TextView all_font_tv;

    TitleBar titleBar;

    /**
     * These are the recipients shown in recipient_tv and sent on submit; the whole list is
     * replaced from the intent in init and from the selection result in onActivityResult.
     */
    ArrayList<CoalUser> detail = new ArrayList<>();
    /**
     * A value of 1 switches send to the single-group form; it is also forwarded to the selection
     * screen so that screen opens in the same mode.
     */
    int state = 0;


    @Override
    protected BasePresenter initPresenter() {
        return motorcadeP;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_motorca_msg;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        motorcadeP = new MotorcadeMsgP(getAct());

        detail = (ArrayList<CoalUser>) getIntent().getSerializableExtra("detail");
        // If no "state" is passed, it defaults to 0, so the ids go out joined in the ids argument
        // and groupId stays 0.
        state = getIntent().getIntExtra("state", 0);
        setRecipient();
        LogUtils.i("detail", GsonUtils.toJson(detail));
        // titleBar must be assigned before initView runs, because setRightTitle reads its
        // right-hand text view.
        titleBar = new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.send_msg))
                .setLeftIcoListening(view -> {
                    finish();
                })
                .setTitleRight(getString(R.string.send))
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This joins the ids with "-" and no leading separator; for example, ids
                        // 3, 7 and 9 give "3-7-9".
                        String ids = "";
                        for (int i = 0; i < detail.size(); i++) {
                            if (i != 0) {
                                ids = ids + "-" + detail.get(i).getId();
                            } else {
                                ids = ids + detail.get(i).getId();
                            }
                        }
                        int groupId = 0;
                        // With state 1 the joined string must parse as one integer, so it needs
                        // exactly one entry. That number is sent as groupId and ids goes out empty.
                        if (state == 1){
                            groupId = Integer.parseInt(ids);
                            ids = "";
                        }
                        LogUtils.i("MotorcadeMsg",groupId+"");
                        // Start, mobile and remark are trimmed, but the end text is sent exactly
                        // as typed.
                        motorcadeP.sendMotorcadeMsg(
                                start_et.getText().toString().trim(),
                                end_et.getText().toString(),
                                groupId,
                                mobile_et.getText().toString().trim(),
                                ids,
                                remark_et.getText().toString().trim());

                    }
                });


        initView();
        initData();
        initEvent();
    }

    private void initView() {
        connect_fl.setOnClickListener(this);

        remark_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only displays the current length against 15; for example, seven characters
                // show "7/15".
                all_font_tv.setText(s.length() + "/15");
            }
        });


        end_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each of the three watchers measures its own field through s and reads the other
                // two directly, so send is enabled only when all three are non-empty, whichever
                // one was edited last.
                if (!StringUtils.isEmpty(mobile_et.getText().toString()) &&
                        !StringUtils.isEmpty(start_et.getText().toString()) && s.length() > 0) {
                    setRightTitle(false);
                } else {
                    setRightTitle(true);
                }

            }
        });

        start_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(mobile_et.getText().toString()) &&
                        !StringUtils.isEmpty(end_et.getText().toString()) && s.length() > 0) {
                    setRightTitle(false);
                } else {
                    setRightTitle(true);
                }
            }
        });

        mobile_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(start_et.getText().toString()) &&
                        !StringUtils.isEmpty(end_et.getText().toString()) && s.length() > 0) {
                    setRightTitle(false);
                } else {
                    setRightTitle(true);
                }
            }
        });
        // Send starts disabled until a watcher sees all three fields filled.
        setRightTitle(true);
    }

    /**
     * A flag of true disables the button with grey text and a grey background; false enables it
     * with white text on a red background.
     */
    private void setRightTitle(boolean flag){
        TextView tv_title_right = titleBar.getTv_title_right();
        tv_title_right.setPadding(30, 14, 30, 14);
        tv_title_right.setEnabled(!flag);
        tv_title_right.setTextColor(flag?getResources().getColor(R.color.font_search):getResources().getColor(R.color.white));
        tv_title_right.setBackgroundResource(flag?R.drawable.msg_send_gray_bg:R.drawable.msg_send_red_bg);

    }

    @Override
    public void setNoConnectRefresh() {
    }

    private void initData() {
    }

    private void initEvent() {

    }

    @Override
    public void $Click(View v) {

        switch (v.getId()) {
            // is_back set to true makes the selection screen return its picks through setResult
            // instead of starting a new message screen; request code 1000 is matched in
            // onActivityResult.
            case R.id.connect_fl:
                Bundle bundle = new Bundle();
                bundle.putInt("state", state);
                bundle.putBoolean("is_back", true);
                Intent intent = new Intent(getAct(), MotorcadeUserSelectAct.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
                break;

        }
    }

    @Override
    public void succeed(List list) {
        // When the stored "is_succeed" flag is true, nothing happens: no message is shown and the
        // screen stays open.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }

        // Otherwise it marks the login flags, shows the sent confirmation and closes the screen.
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        showMsg("短信已发送");
        finish();
    }

    @Override
    public void fail(String message) {
        // A server-side failure passes false to ErrorConnect and shows the message, while net_fail
        // passes true and shows no text.
        ErrorConnect(false);
        showMsg(message);
    }

    @Override
    public void net_fail(int type) {
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    /**
     * Each name is prefixed with two spaces; for example, names A and B give "  A  B", and an
     * empty list clears the text.
     */
    private void setRecipient() {
        StringBuilder recipient = new StringBuilder();
        for (int i = 0; i < detail.size(); i++) {
            recipient.append("  ").append(detail.get(i).getName());
        }
        recipient_tv.setText(recipient.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001, which the selection screen sets in its is_back branch, replaces
        // the recipients; any other result keeps the current list.
        if (requestCode == 1000 && resultCode == 1001) {
            detail = (ArrayList<CoalUser>) data.getSerializableExtra("detail");
            LogUtils.i("detail", GsonUtils.toJson(detail));
            setRecipient();
        }
    }
}
