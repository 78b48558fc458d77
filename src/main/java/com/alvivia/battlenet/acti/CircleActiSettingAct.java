/*
 * Lets the user choose two circles for an activity, the own one and the opposing one, and returns
 * the edited ActiDetailInfo. refreshDetail shows both circles already held in detail. Tapping a
 * circle image records the side in pickSide and opens the circle list for a result. onCircleResult
 * then binds the returned circle to that side, updating both the views and detail. submit checks
 * that both circle ids are set before handing detail back to the caller under ACTI_DETAIL.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.circle.MyCircleAct_;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ResourceUtils;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

public class CircleActiSettingAct
  extends Activity
{
  RoundNetworkImageView circleImage;
  TextView circleName;
  ActiDetailInfo detail;
  RoundNetworkImageView oppositeImage;
  TextView oppositeName;
  /**
   * Side the next picked circle fills: 1 is the own circle, 2 the opposing one. It is set in
   * onPickClick before the picker opens.
   */
  int pickSide = 1;
  
  void refreshDetail()
  {
    // Only a detail with an activity id and both circles is shown; otherwise the views keep their
    // layout defaults.
    if ((!TextUtils.isEmpty(this.detail.getActivity_id())) && (this.detail.getCircle_info() != null) && (this.detail.getOpposite_circle_info() != null))
    {
      bindCircle(1, this.detail.getCircle_info());
      bindCircle(2, this.detail.getOpposite_circle_info());
    }
  }
  
  void onCircleResult(int resultCode, Intent data)
  {
    // A cancelled pick leaves both sides unchanged. pickSide, set in
    // onPickClick, decides which side gets the circle.
    if (resultCode == RESULT_OK)
    {
      CircleInfo circleInfo = (CircleInfo)data.getSerializableExtra("CIRCLE_INFO");
      if (this.pickSide == 1) {
        bindCircle(1, circleInfo);
      } else {
        bindCircle(2, circleInfo);
      }
    }
  }
  
  // side 1 is the own circle, any other side the opposing one
  void bindCircle(int side, CircleInfo circleInfo)
  {
    if (side == 1)
    {
      this.circleImage.displayUrlOrResWithListener(circleInfo.getLogo_url(), circleInfo.getLocal_pic_name(), R.drawable.default_circle_logo, ImageConfig.rowImageOptions);
      this.circleImage.setImageResource(ResourceUtils.getDrawableId(circleInfo.getLocal_pic_name()));
      this.circleName.setText(circleInfo.getName());
      // detail is updated along with the views, so submit sees the new ids.
      this.detail.setCircle_id(circleInfo.getCircle_id());
      this.detail.setCircle_name(circleInfo.getName());
      this.detail.setCircle_info(circleInfo);
      return;
    }
    this.oppositeImage.displayUrlOrResWithListener(circleInfo.getLogo_url(), circleInfo.getLocal_pic_name(), R.drawable.default_circle_logo, ImageConfig.rowImageOptions);
    this.oppositeImage.setImageResource(ResourceUtils.getDrawableId(circleInfo.getLocal_pic_name()));
    this.oppositeName.setText(circleInfo.getName());
    this.detail.setOpposite_circle_id(circleInfo.getCircle_id());
    this.detail.setOpposite_circle_info(circleInfo);
  }
  
  void onPickClick(View view)
  {
    // Any view other than the own circle's image selects the opposing side.
    if (view.getId() == R.id.circle_acti_setting_1_img) {
      this.pickSide = 1;
    } else {
      this.pickSide = 2;
    }
    Intent intent = new Intent(this, MyCircleAct_.class);
    intent.putExtra("ACTI_LIST_TYPE", 22001);
    // The same code 22001 is sent as an extra and used as the request code that routes the result
    // to onCircleResult.
    startActivityForResult(intent, 22001);
  }
  
  void submit()
  {
    // Both ids must be non-empty; otherwise a toast asks the user to choose the competing circles
    // and the screen stays open.
    if ((TextUtils.isEmpty(this.detail.getCircle_id())) || (TextUtils.isEmpty(this.detail.getOpposite_circle_id())))
    {
      DialogUtils.showToast("请选择出战球会");
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("ACTI_DETAIL", this.detail);
    // The caller gets detail back under ACTI_DETAIL with RESULT_OK.
    setResult(RESULT_OK, intent);
    finish();
  }
}
