/*
 * Finds circles either from a nearby list or by a five-character invite code. initList creates
 * allCircles and filteredCircles, calls loadNearbyCircles and attaches resultAdapter;
 * CircleSearchListResponseListener receives the nearby reply. applyFilter rebuilds filteredCircles
 * from allCircles, keeping type 1 when includeSingles is set and type 2 when includeDoubles is
 * set; the filter dialog's checkboxes edit those flags. searchByInviteCode goes through
 * CircleSearchResultCallback, and openCircleAt and openSelectedCircle open CircleDetailAct2_ with
 * a circle id.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Request;
import com.alvivia.battlenet.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;

public class CircleSearchList
  extends Activity
{

  NewNavigationBar navigationBar;

  EditText codeInput;

  ImageView toggleIcon;

  ListView resultList;

  LinearLayout searchResultPanel;

  View resultCardPanel;

  ImageView arrowIcon;

  View filterPanel;

  TextView sideTabText;

  TextView leftTabText;

  TextView firstTabText;

  TextView secondTabText;

  TextView thirdTabText;

  TextView centerTabText;

  TextView rightTabText;
  ArrayList<CircleInfo> filteredCircles;
  ArrayList<CircleInfo> allCircles;
  CircleSearchListAdapter resultAdapter;
  CircleInfo selectedCircle;
  /**
   * pageNumber starts at 1; loadNearbyCircles always requests page 1.
   */
  int pageNumber = 1;
  boolean includeSingles = true;
  boolean includeDoubles = true;
  com.android.volley.Response.Listener responseListener = new CircleSearchListResponseListener(this);

  void initList()
  {
    this.filteredCircles = new ArrayList();
    this.allCircles = new ArrayList();
    // The request is queued before resultAdapter is assigned; with Volley's default delivery on
    // the main thread, the reply cannot arrive before initList returns.
    loadNearbyCircles();
    this.resultAdapter = new CircleSearchListAdapter(this);
    this.resultList.setAdapter(this.resultAdapter);
  }

  void openCircleAt(int position)
  {
    Intent intent = new Intent(this, CircleDetailAct2_.class);
    // position indexes filteredCircles directly, so it must be below that list's current size.
    intent.putExtra("CIRCLE_ID", this.filteredCircles.get(position).getCircle_id());
    startActivity(intent);
  }

  void searchByInviteCode(String inviteCode)
  {
    DialogUtils.showLoading(this);
    ApiRequest request = new ApiRequest(Request.Method.GET, UrlHelper.buildUrl("http://api.club-service.example/battlenet/jianghu/circle/get_detailed_circle_info_by_invite_code?invite_code=%s", new Object[] { inviteCode }), new CircleSearchResultCallback(this));
    request.setResultType(new CircleSearchResultType(this));
    // This shares the nearby list's tag, so both kinds of request are cancelled together.
    request.setTag("CIRCLENEARLIST");
    BNApplication.getRequestQueue().add(request);
  }

  void onSearchClicked()
  {
    // While the result card shows, a click only switches back to the result list; otherwise the
    // entry is validated and searched.
    if (this.resultCardPanel.getVisibility() == View.VISIBLE)
    {
      this.resultCardPanel.setVisibility(View.GONE);
      this.searchResultPanel.setVisibility(View.VISIBLE);
      updateHeader();
    }
    else
    {
      String str = this.codeInput.getText().toString();
      // Only the length is checked: "1234" gets the toast, while any five characters go to
      // searchByInviteCode.
      if ((!TextUtils.isEmpty(str)) && (str.length() == 5)) {
        searchByInviteCode(str);
      } else {
        DialogUtils.showToast("请输5位数字的球会邀请码");
      }
    }
  }

  void toggleFilterPanel()
  {
    // Only GONE turns VISIBLE; both VISIBLE and INVISIBLE become GONE.
    this.filterPanel.setVisibility(this.filterPanel.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
  }

  void showFilterDialog()
  {
    Dialog dialog = new Dialog(this, R.style.filter_dialog);

    dialog.setContentView(R.layout.circle_search_fitler);

    CheckBox singlesBox = (CheckBox)dialog.findViewById(R.id.circle_search_fitler_type_1);

    CheckBox doublesBox = (CheckBox)dialog.findViewById(R.id.circle_search_fitler_type_2);
    // The boxes start from the current flags, so reopening the dialog shows the last choice.
    singlesBox.setChecked(this.includeSingles);

    doublesBox.setChecked(this.includeDoubles);

    singlesBox.setOnCheckedChangeListener(new CircleSearchCheckListener(this));

    doublesBox.setOnCheckedChangeListener(new CircleSearchFlagCheckListener(this));

    // The dialog cannot be cancelled, so it closes only through the two buttons' listeners, which
    // both receive it.
    dialog.setCancelable(false);
    dialog.findViewById(R.id.alert_np_cancel).setOnClickListener(new CircleSearchDismissClickListener(this, dialog));
    dialog.findViewById(R.id.alert_np_ok).setOnClickListener(new CircleSearchConfirmClickListener(this, dialog));
    dialog.show();
  }

  void applyFilter()
  {
    // Clearing first means each call rebuilds the list from allCircles rather than adding to it.
    this.filteredCircles.clear();
    for (CircleInfo temp : this.allCircles)
    {
      // Example: types [1, 2, 3] with includeSingles true and includeDoubles false give [1]. Other
      // types are never kept, and with both flags false the list is empty.
      if ((this.includeSingles) && (temp.getType() == 1)) {
        this.filteredCircles.add(temp);
      }
      if ((this.includeDoubles) && (temp.getType() == 2)) {
        this.filteredCircles.add(temp);
      }
    }

    this.resultAdapter.notifyDataSetChanged();
  }

  void openSelectedCircle()
  {
    Intent intent = new Intent(this, CircleDetailAct2_.class);
    // selectedCircle starts null, so a circle must be assigned before this is called.
    intent.putExtra("CIRCLE_ID", this.selectedCircle.getCircle_id());
    startActivity(intent);
  }

  void updateHeader()
  {
    // The two checks are independent: if both panels are GONE, the second sets the icon and title
    // last; if both are visible, nothing changes.
    if (this.resultCardPanel.getVisibility() == View.GONE)
    {
      this.toggleIcon.setImageResource(R.drawable.search_toggle_list);
      this.navigationBar.setTitleText(R.string.circle_search_title_list);
    }
    if (this.searchResultPanel.getVisibility() == View.GONE)
    {
      this.toggleIcon.setImageResource(R.drawable.search_toggle_code);
      this.navigationBar.setTitleText(R.string.circle_search_title_code);
    }
  }

  void loadNearbyCircles()
  {
    DialogUtils.showDefaultLoading(this);
    // City code and coordinates come from the last stored location. max_distance is 50, and page 1
    // with 100 rows is requested.
    GetRequest request = new GetRequest(Request.Method.GET, UrlHelper.buildUrl("http://api.club-service.example/battlenet/jianghu/circle/get_near_circle_list?city_code=%s&latitude=%s&longitude=%s&max_distance=%s&page=%s&rows=%s", new Object[] { BNApplication.appComponent.lastLocationCityCode().get(), BNApplication.appComponent.lastLocationX().get(), BNApplication.appComponent.lastLocationY().get(), Integer.valueOf(50), Integer.valueOf(1), Integer.valueOf(100) }), this.responseListener);
    request.setResultType(new CircleInfoListType(this));
    request.setShouldCache(false);
    request.setTag("CIRCLENEARLIST");
    BNApplication.getRequestQueue().add(request);
  }
}
