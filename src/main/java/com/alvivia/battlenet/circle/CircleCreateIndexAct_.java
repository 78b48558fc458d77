/*
 * Binds the create-index layout to CircleCreateIndexAct. onCreate makes annotationHelper current
 * while initAnnotations registers this activity, restores the previous notifier, and then sets
 * circle_create_index. Each setContentView overload notifies the helper, so onViewChanged runs
 * once per content change. That method looks up the three type check boxes, attaches listeners to
 * the three type frames and to the next button, and finally checks type 1.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleCreateIndexAct_
  extends CircleCreateIndexAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  private void initAnnotations(Bundle savedInstanceState)
  {
    // Registers with the notifier current at this moment, which onCreate has set to
    // annotationHelper.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.type3CheckBox = ((CheckBox)hasViews.findViewById(R.id.circle_create_index_type_3_cb));
    this.type2CheckBox = ((CheckBox)hasViews.findViewById(R.id.circle_create_index_type_2_cb));
    this.type1CheckBox = ((CheckBox)hasViews.findViewById(R.id.circle_create_index_type_1_cb));
    // Clicks are taken on the frame layouts rather than on the check boxes, and each listener is
    // attached only if its view is in the layout.
    View type1View = hasViews.findViewById(R.id.circle_create_index_type_1_fl);
    if (type1View != null) {
      type1View.setOnClickListener(new CreateIndexFirstClickListener(this));
    }
    View type2View = hasViews.findViewById(R.id.circle_create_index_type_2_fl);
    if (type2View != null) {
      type2View.setOnClickListener(new CreateIndexSecondClickListener(this));
    }
    View type3View = hasViews.findViewById(R.id.circle_create_index_type_3_fl);
    if (type3View != null) {
      type3View.setOnClickListener(new CreateIndexThirdClickListener(this));
    }
    View nextView = hasViews.findViewById(R.id.circle_create_index_next);
    if (nextView != null) {
      // The next button's listener leads to startCreate, which reads the typeValue chosen by the
      // frame listeners.
      nextView.setOnClickListener(new CreateIndexSubmitListener(this));
    }
    // Must follow the lookups above because it uses type1CheckBox; it checks box 1 without
    // clearing the others.
    selectDefaultType();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    initAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here triggers the overridden setContentView, which notifies
    // annotationHelper and so runs onViewChanged.
    setContentView(R.layout.circle_create_index);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams layoutParams)
  {
    super.setContentView(view, layoutParams);
    this.annotationHelper.notifyViewChanged(this);
  }
}
