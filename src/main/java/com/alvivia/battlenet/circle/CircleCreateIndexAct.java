/*
 * Holds the circle type choice for the create-index screen. Three check boxes act as a single
 * choice, and typeValue stores "1", "2" or "3". The check box fields are assigned from outside
 * this class and must be set before selectDefaultType or onTypeSelected runs.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.alvivia.battlenet.utils.Logger;

public class CircleCreateIndexAct
  extends Activity
{
  CheckBox type1CheckBox;
  CheckBox type2CheckBox;
  CheckBox type3CheckBox;
  /**
   * Starts at "1" to match the box that selectDefaultType checks.
   */
  String typeValue = "1";
  
  void selectDefaultType()
  {
    this.type1CheckBox.setChecked(true);
  }
  
  void onTypeSelected(View view)
  {
    // All three boxes are cleared first, so only one stays checked afterwards.
    this.type1CheckBox.setChecked(false);
    this.type2CheckBox.setChecked(false);
    this.type3CheckBox.setChecked(false);
    if (view.getId() == R.id.circle_create_index_type_1_fl)
    {
      this.type1CheckBox.setChecked(true);
      this.typeValue = "1";
    }
    else if (view.getId() == R.id.circle_create_index_type_2_fl)
    {
      this.type2CheckBox.setChecked(true);
      this.typeValue = "2";
    }
    else
    {
      // Any view id other than the first two frames selects type 3, including the type 3 frame
      // itself.
      this.type3CheckBox.setChecked(true);
      this.typeValue = "3";
    }
  }
  
  // Types "1" and "2" open the normal create screen, "3" the coach one
  void startCreate()
  {
    Logger.debug("typeValue---->" + this.typeValue);
    // intent stays null for a typeValue outside "1" to "3", and in that case no screen is started.
    Intent intent = null;
    if (this.typeValue.equals("3"))
    {
      // Type 3 gets no CIRCLE_CREATE_TYPE_VALUE extra, because its screen is chosen by class
      // alone.
      intent = new Intent(this, CircleCreateCoachAct_.class);
    }
    else if ((this.typeValue.equals("1")) || (this.typeValue.equals("2")))
    {
      intent = new Intent(this, CircleCreateAct2_.class);
      intent.putExtra("CIRCLE_CREATE_TYPE_VALUE", this.typeValue);
    }
    if (intent != null) {
      startActivity(intent);
    }
  }
}
