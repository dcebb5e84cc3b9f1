/*
 * Collects a star rating from 1 to 5, free text and an anonymity flag for the "id" passed in the
 * intent, and sends them through WaybillEvaluateP when the title bar's right text is tapped. init
 * builds the presenter, the title bar, the header from the "id", "img" and "name" extras, the text
 * watcher and the empty star row, in that order. Taps on stars and on the anonymity row reach
 * onViewClicked, which updates selectXing and anonymity; setNetIssue reads both fields back when
 * sending. In net_fail a non-zero code opens a dialog whose two buttons leave this screen for
 * MainActivity or EvaluateAct.
 */
package com.weldavio.ui.evaluate.waybill;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.MainActivity;
import com.weldavio.ui.mine.evaluate.EvaluateAct;
import com.weldavio.ui.p.WaybillEvaluateP;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.WaybillEvayesDia;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.mentions_edit.MentionEditText;

import java.util.List;

public class WaybillEvaluateAct extends BaseAct implements BaseView{
  @BindView(R.id.iv_name)
  ImageView ivName;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.iv_grade_one)
  ImageView ivGradeOne;
  @BindView(R.id.iv_grade_two)
  ImageView ivGradeTwo;
  @BindView(R.id.iv_grade_three)
  ImageView ivGradeThree;
  @BindView(R.id.iv_grade_fore)
  ImageView ivGradeFore;
  @BindView(R.id.iv_grade_five)
  ImageView ivGradeFive;
  @BindView(R.id.ll_grade)
  LinearLayout llGrade;
  @BindView(R.id.content_et)
  MentionEditText contentEt;
  @BindView(R.id.iv_select)
  ImageView ivSelect;
  @BindView(R.id.rl_select)
  RelativeLayout rlSelect;

  /**
   * Created in init and used only by setNetIssue to send the evaluation.
   */
  private WaybillEvaluateP waybillEvaluateP;

  private int id;
  private String img;
  private String name;
  /**
   * Current rating, 0 to 5; 0 means no star chosen and blocks sending in setNetIssue.
   */
  private int selectXing = 0;
  /**
   * isAnonymity and anonymity always change together in onViewClicked; anonymity is the 0/1 form
   * handed to the presenter.
   */
  private boolean isAnonymity = false;
  private int anonymity = 0;

  @Override
  protected BasePresenter initPresenter() {
    return waybillEvaluateP;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    waybillEvaluateP = new WaybillEvaluateP(getAct());
    MyApplication.setIsNoLogin(true);
    setIsnoLoget(true);
    initTitle();
    initView();
    initEdit();
    // selectXing is still 0 here, so all five stars start with the empty image.
    initXing(selectXing);
  }

  private void initView() {
    // getExtras returns null when the intent carries no extras, so the caller must always supply
    // this bundle.
    Bundle bundle = getIntent().getExtras();
    id = bundle.getInt("id");
    img = bundle.getString("img");
    name = bundle.getString("name");
    RequestOptions options = RequestOptions.circleCropTransform();
    // img is appended to Api.CN_BASE_URL, so it is a path relative to that base;
    // circleCropTransform draws it as a circle.
    Glide.with(this).load(Api.CN_BASE_URL + img).apply(options).into(ivName);
    tvName.setText(name);
  }

  private void initEdit() {
    contentEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A single typed '@' is removed again
        if (count == 1 && !TextUtils.isEmpty(s)) {
          // With count == 1, start indexes the single character just inserted into s.
          char c = s.toString().charAt(start);
          int cursorPos = contentEt.getSelectionStart();
          if (c == '@') {
            // Deletes the character before the cursor, which after typing '@' is the '@'; e.g.
            // typing '@' at offset 3 leaves the cursor at 4 and removes range 3 to 4. The deletion
            // calls onTextChanged again with count 0, so it does not repeat.
            contentEt.getText().delete(cursorPos - 1, cursorPos);
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  private void initTitle(){
    TitleBar titleBar = new TitleBar(this);
    titleBar.setLeftIco(R.mipmap.back)
        .setTitleTextLeft(getString(R.string.back))
        .isCenterTitleBold(true)
        .setTitleText(getString(R.string.evaluate))
        .setTitleRight(getString(R.string.issue))
        .setRightTextColor(getResources().getColor(R.color.sign_count))
        .setRightIcoListening(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            setNetIssue();
          }
        })
        .setLeftIcoListening(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
  }
  /**
   * Checks the text before the rating, so when both are missing only the text toast appears; each
   * failed check returns without calling the presenter. Because the text is trimmed,
   * whitespace-only input counts as empty. The three empty strings are passed to the presenter as
   * they are.
   */
  private void setNetIssue(){
    String content = contentEt.getFormatCharSequence().toString().trim();
    if (content.equals("")){
      ToastUtil.showMessage(getAct(),"请填写文本内容");
      return ;
    }
    if (selectXing == 0){
      ToastUtil.showMessage(getAct(),"请给司机评分");
      return ;
    }
    waybillEvaluateP.getWaybillEvaluate(id,content,selectXing,"","","",anonymity);
  }

  /**
   * Each star sets selectXing to its position and redraws, so a rating can be changed but never
   * cleared back to 0. The rl_select row toggles the anonymity pair and swaps its check image.
   */
  @OnClick({R.id.iv_grade_one, R.id.iv_grade_two, R.id.iv_grade_three, R.id.iv_grade_fore, R.id.iv_grade_five, R.id.rl_select})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_grade_one:
        selectXing = 1;
        initXing(selectXing);
        break;
      case R.id.iv_grade_two:
        selectXing = 2;
        initXing(selectXing);
        break;
      case R.id.iv_grade_three:
        selectXing = 3;
        initXing(selectXing);
        break;
      case R.id.iv_grade_fore:
        selectXing = 4;
        initXing(selectXing);
        break;
      case R.id.iv_grade_five:
        selectXing = 5;
        initXing(selectXing);
        break;
      case R.id.rl_select:
        if (isAnonymity){
          anonymity = 0;
          ivSelect.setImageResource(R.mipmap.coupon_wei);
          isAnonymity = false;
        } else {
          ivSelect.setImageResource(R.mipmap.coupon_yes);
          anonymity = 1;
          isAnonymity = true;
        }
        break;
      default:
        break;
    }
  }
  /**
   * Fills stars 1 to n with the full image and the rest with the empty one; e.g. 3 gives full,
   * full, full, empty, empty. A value outside 0 to 5 leaves the images as they were. The parameter
   * shadows the field, and every caller passes the field.
   */
  private void initXing(int selectXing){
    if (selectXing == 0){
      ivGradeOne.setImageResource(R.mipmap.xingxing_no);
      ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
      ivGradeThree.setImageResource(R.mipmap.xingxing_no);
      ivGradeFore.setImageResource(R.mipmap.xingxing_no);
      ivGradeFive.setImageResource(R.mipmap.xingxing_no);
    }else
    if (selectXing == 1){
      ivGradeOne.setImageResource(R.mipmap.xingxing);
      ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
      ivGradeThree.setImageResource(R.mipmap.xingxing_no);
      ivGradeFore.setImageResource(R.mipmap.xingxing_no);
      ivGradeFive.setImageResource(R.mipmap.xingxing_no);
    }else
    if (selectXing == 2){
      ivGradeOne.setImageResource(R.mipmap.xingxing);
      ivGradeTwo.setImageResource(R.mipmap.xingxing);
      ivGradeThree.setImageResource(R.mipmap.xingxing_no);
      ivGradeFore.setImageResource(R.mipmap.xingxing_no);
      ivGradeFive.setImageResource(R.mipmap.xingxing_no);
    }else
      if (selectXing == 3){
      ivGradeOne.setImageResource(R.mipmap.xingxing);
      ivGradeTwo.setImageResource(R.mipmap.xingxing);
      ivGradeThree.setImageResource(R.mipmap.xingxing);
      ivGradeFore.setImageResource(R.mipmap.xingxing_no);
      ivGradeFive.setImageResource(R.mipmap.xingxing_no);
    }else
      if (selectXing == 4){
      ivGradeOne.setImageResource(R.mipmap.xingxing);
      ivGradeTwo.setImageResource(R.mipmap.xingxing);
      ivGradeThree.setImageResource(R.mipmap.xingxing);
      ivGradeFore.setImageResource(R.mipmap.xingxing);
      ivGradeFive.setImageResource(R.mipmap.xingxing_no);
    }else
      if (selectXing == 5){
      ivGradeOne.setImageResource(R.mipmap.xingxing);
      ivGradeTwo.setImageResource(R.mipmap.xingxing);
      ivGradeThree.setImageResource(R.mipmap.xingxing);
      ivGradeFore.setImageResource(R.mipmap.xingxing);
      ivGradeFive.setImageResource(R.mipmap.xingxing);
    }
  }


  @Override
  public void succeed(List list) {

  }

  @Override
  public void fail(String str) {

  }

  @Override
  public void net_fail(int i) {
    // Only a non-zero code opens the follow-up dialog; 0 leaves the form open.
    if (i != 0){
      initDia();
    }
  }
  /**
   * Both buttons start the next screen, dismiss the dialog and finish this activity, so going back
   * does not return to the submitted form.
   */
  private void initDia(){
    WaybillEvayesDia evaluatedDia = new WaybillEvayesDia(this);
    evaluatedDia.show();
    evaluatedDia.setmListener(new WaybillEvayesDia.Listen() {
      @Override
      public void search() {
        mStartActivity(MainActivity.class);
        evaluatedDia.dismiss();
        finish();
      }

      @Override
      public void topUp() {
        // "truck_carry" is the type EvaluateAct receives when opened from here.
        Bundle bundle = new Bundle();
        bundle.putString("type","truck_carry");
        mStartActivity(EvaluateAct.class,bundle);
        evaluatedDia.dismiss();
        finish();
      }
    });
  }

  @Override
  public void setNo_connect(boolean isReturn) {

  }

  @Override
  public void setNoConnectRefresh() {

  }

  @Override
  protected Activity getAct() {
    return this;
  }

  /**
   * This activity is its own BaseView through the callbacks above.
   */
  @Override
  protected BaseView getView() {
    return this;
  }

  @Override
  public void $Click(View v) {}

  /**
   * This layout must contain every id that WaybillEvaluateAct_ViewBinding looks up, or binding
   * throws.
   */
  @Override
  protected int getLayout() {
    return R.layout.activity_waybill_evaluate;
  }
}
