/*
 * Edits the match rule of an activity. The user picks a game count of 3, 5 or 7 with one of three
 * mode buttons, and a match type for each visible slot. The result is written into detail as a
 * comma-separated list of type codes. applyMatchList fills the screen from an existing match list,
 * and tapping a slot stores it in selectedSlot and opens a type picker dialog. Slots carry their
 * type as a string tag set by setSlotType, which saveRule reads back by consecutive view id before
 * returning detail under ACTI_DETAIL.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;

public class CircleActiSettingRuleAct
  extends Activity
{
  /**
   * The seven match slots; selectMode shows the first 3, 5 or 7 of them. Each slot holds its
   * chosen type code as a string tag.
   */
  TextView slot1;
  TextView slot2;
  TextView slot3;
  TextView slot4;
  TextView slot5;
  TextView slot6;
  TextView slot7;
  TextView fiveSetButton;
  int pickIndex = 1;
  /**
   * Replaced by a new dialog on every showTypePicker call.
   */
  Dialog ruleDialog;
  /**
   * Shared by all five options in the type picker dialog.
   */
  View.OnClickListener typeClickListener = new RuleDialogItemClickListener(this);
  TextView oneSetButton;
  TextView threeSetButton;
  TextView selectedSlot;
  /**
   * Highlighted mode button; it stays null until selectMode first runs, which saveRule checks.
   */
  TextView selectedMode;
  ActiDetailInfo detail;
  
  void applyMatchList()
  {
    // Three-game mode is selected first, so it remains the mode when the match list is missing,
    // empty or of an unlisted size.
    selectMode(findViewById(R.id.circle_acti_setting_type_32));
    if ((this.detail.getMatch_list() == null) || (this.detail.getMatch_list().size() <= 0)) {
      return;
    }
    // Sizes 3, 5 and 7 select the matching mode and fill that many slots in order; 4, 6 and any
    // other size keep the default mode with untouched slots. For example, types 11, 21, 23 give
    // backgrounds s11, s21, d23 and tags "11", "21", "23".
    switch (this.detail.getMatch_list().size())
    {
    case 4: 
    case 6: 
    default: 
      break;
    case 3: 
      selectMode(findViewById(R.id.circle_acti_setting_type_32));
      setSlotType(this.slot1, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(0).getType())));
      setSlotType(this.slot2, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(1).getType())));
      setSlotType(this.slot3, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(2).getType())));
      break;
    case 5: 
      selectMode(findViewById(R.id.circle_acti_setting_type_53));
      setSlotType(this.slot1, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(0).getType())));
      setSlotType(this.slot2, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(1).getType())));
      setSlotType(this.slot3, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(2).getType())));
      setSlotType(this.slot4, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(3).getType())));
      setSlotType(this.slot5, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(4).getType())));
      break;
    case 7: 
      selectMode(findViewById(R.id.circle_acti_setting_type_74));
      setSlotType(this.slot1, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(0).getType())));
      setSlotType(this.slot2, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(1).getType())));
      setSlotType(this.slot3, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(2).getType())));
      setSlotType(this.slot4, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(3).getType())));
      setSlotType(this.slot5, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(4).getType())));
      setSlotType(this.slot6, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(5).getType())));
      setSlotType(this.slot7, Integer.valueOf(typeToDrawable(this.detail.getMatch_list().get(6).getType())));
    }
  }
  
  // maps a match type code to its slot background; unknown codes use the type 11 background
  private int typeToDrawable(int type)
  {
    int drawable = R.drawable.rule_type_s11;
    switch (type)
    {
    default: 
      break;
    case 21: 
      drawable = R.drawable.rule_type_s21;
      break;
    case 12: 
      drawable = R.drawable.rule_type_w12;
      break;
    case 23: 
      drawable = R.drawable.rule_type_d23;
      break;
    case 22: 
      drawable = R.drawable.rule_type_w22;
    }
    return drawable;
  }
    
  void onSlotClick(View view)
  {
    // The tapped slot is kept in selectedSlot before the picker dialog opens.
    this.selectedSlot = ((TextView)view);
    showTypePicker();
  }
  
  void setSlotType(TextView slotView, Integer drawable)
  {
    slotView.setBackgroundResource(drawable.intValue());
    // Any text in the slot is cleared so that only the type background shows.
    slotView.setText("");
    // This switch must stay the inverse of typeToDrawable, e.g. type 21 maps to R.drawable.rule_type_s21 and
    // back to "21".
    switch (drawable.intValue())
    {
    // A drawable outside the five listed leaves the slot's previous tag in place.
    default: 
      break;
    case R.drawable.rule_type_s11: 
      slotView.setTag("11");
      break;
    case R.drawable.rule_type_s21: 
      slotView.setTag("21");
      break;
    case R.drawable.rule_type_d23: 
      slotView.setTag("23");
      break;
    case R.drawable.rule_type_w12: 
      slotView.setTag("12");
      break;
    case R.drawable.rule_type_w22: 
      slotView.setTag("22");
    }
  }
  
  void saveRule()
  {
    // Without a mode the rule has no size, so a toast asks for the number of games and nothing is
    // saved.
    if (this.selectedMode == null)
    {
      DialogUtils.showToast("请选择对局数");
      return;
    }
    
    // Mode to game count: type_32 gives 3, type_53 gives 5, type_74 gives 7.
    int ruleSize = 3;
    if (this.selectedMode.getId() == R.id.circle_acti_setting_type_32) {
      ruleSize = 3;
    } else if (this.selectedMode.getId() == R.id.circle_acti_setting_type_53) {
      ruleSize = 5;
    } else if (this.selectedMode.getId() == R.id.circle_acti_setting_type_74) {
      ruleSize = 7;
    }
    String rule = "";
    // slot view ids are consecutive, starting at the first slot
    for (int i = 0; i < ruleSize; i++)
    {
      // An untagged slot has a null tag, which isEmpty treats as empty. With 5 games only slots 1
      // to 5 are read, and slots 6 and 7 are ignored even if set.
      String typeStr = (String)findViewById(R.id.circle_acti_setting_index1 + i).getTag();
      if (TextUtils.isEmpty(typeStr))
      {
        // The toast names the first unset game, counted from 1, and nothing is saved.
        DialogUtils.showToast("请设置第" + (i + 1) + "盘对局类型");
        return;
      }
      rule = rule + typeStr + ",";
    }
    // Drops the trailing comma; ruleSize is at least 3, so rule is never empty here. For example,
    // tags 11, 21, 23 give "11,21,23".
    rule = rule.substring(0, rule.length() - 1);
    // Only the rule string is written; detail's match list is left as it was.
    this.detail.setRule(rule);
    
    Intent data = new Intent();
    data.putExtra("ACTI_DETAIL", this.detail);
    setResult(RESULT_OK, data);
    finish();
  }
  
  void selectMode(View view)
  {
    // The previous selection gets the unselected look back before the new button is highlighted.
    if (this.selectedMode != null)
    {
      this.selectedMode.setTextColor(getResources().getColor(R.color.text_dark_slate));
      this.selectedMode.setBackgroundResource(R.drawable.rule_mode_bg);
    }
    ((TextView)view).setTextColor(getResources().getColor(R.color.bn_white));
    ((TextView)view).setBackgroundResource(R.drawable.rule_mode_bg_selected);
    this.selectedMode = ((TextView)view);
    if (view.getId() == R.id.circle_acti_setting_type_32)
    {
      // Hidden slots are INVISIBLE, so they keep their space. Slots 1 to 3
      // are never hidden.
      this.slot4.setVisibility(View.INVISIBLE);
      this.slot5.setVisibility(View.INVISIBLE);
      this.slot6.setVisibility(View.INVISIBLE);
      this.slot7.setVisibility(View.INVISIBLE);
    }
    else if (view.getId() == R.id.circle_acti_setting_type_53)
    {
      // Five games show slots 4 and 5. Hiding a slot does not clear its tag.
      this.slot4.setVisibility(View.VISIBLE);
      this.slot5.setVisibility(View.VISIBLE);
      this.slot6.setVisibility(View.INVISIBLE);
      this.slot7.setVisibility(View.INVISIBLE);
    }
    else if (view.getId() == R.id.circle_acti_setting_type_74)
    {
      this.slot4.setVisibility(View.VISIBLE);
      this.slot5.setVisibility(View.VISIBLE);
      this.slot6.setVisibility(View.VISIBLE);
      this.slot7.setVisibility(View.VISIBLE);
    }
  }
  
  void showTypePicker()
  {
    this.ruleDialog = new Dialog(this, R.style.rule_dialog);
    this.ruleDialog.setContentView(R.layout.circle_acti_setting_pop);
    this.ruleDialog.show();
    
    // Each option's tag is the drawable id of its type background, the same value setSlotType
    // takes, so a single listener can serve all five options.
    this.ruleDialog.findViewById(R.id.circle_acti_setting_pop_group_m).setTag(Integer.valueOf(R.drawable.rule_type_s11));
    this.ruleDialog.findViewById(R.id.circle_acti_setting_pop_group_mm).setTag(Integer.valueOf(R.drawable.rule_type_s21));
    this.ruleDialog.findViewById(R.id.circle_acti_setting_pop_group_w).setTag(Integer.valueOf(R.drawable.rule_type_w12));
    this.ruleDialog.findViewById(R.id.circle_acti_setting_pop_group_ww).setTag(Integer.valueOf(R.drawable.rule_type_w22));
    this.ruleDialog.findViewById(R.id.circle_acti_setting_pop_group_mw).setTag(Integer.valueOf(R.drawable.rule_type_d23));
    
    this.ruleDialog.findViewById(R.id.circle_acti_setting_pop_group_m).setOnClickListener(this.typeClickListener);
    this.ruleDialog.findViewById(R.id.circle_acti_setting_pop_group_mm).setOnClickListener(this.typeClickListener);
    this.ruleDialog.findViewById(R.id.circle_acti_setting_pop_group_w).setOnClickListener(this.typeClickListener);
    this.ruleDialog.findViewById(R.id.circle_acti_setting_pop_group_ww).setOnClickListener(this.typeClickListener);
    this.ruleDialog.findViewById(R.id.circle_acti_setting_pop_group_mw).setOnClickListener(this.typeClickListener);
  }
}
