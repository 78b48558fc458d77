package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the three type boxes and attaches click listeners to four views, then applies the default
 * type.
 */
public final class CircleCreateIndexAct_
  extends CircleCreateIndexAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  
  private void initAnnotations(Bundle paramBundle)
  {
    // Registered while this activity's notifier is active in onCreate, so onViewChanged runs after
    // each setContentView.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // The checkboxes use different ids from the views given the click listeners.
    this.type3CheckBox = ((CheckBox)paramHasViews.findViewById(R.id.circle_create_index_type_3_cb));
    this.type2CheckBox = ((CheckBox)paramHasViews.findViewById(R.id.circle_create_index_type_2_cb));
    this.type1CheckBox = ((CheckBox)paramHasViews.findViewById(R.id.circle_create_index_type_1_cb));
    View localView1 = paramHasViews.findViewById(R.id.circle_create_index_type_1_fl);
    if (localView1 != null) {
      localView1.setOnClickListener(new CreateIndexFirstClickListener(this));
    }
    View localView2 = paramHasViews.findViewById(R.id.circle_create_index_type_2_fl);
    if (localView2 != null) {
      localView2.setOnClickListener(new CreateIndexSecondClickListener(this));
    }
    View localView3 = paramHasViews.findViewById(R.id.circle_create_index_type_3_fl);
    if (localView3 != null) {
      localView3.setOnClickListener(new CreateIndexThirdClickListener(this));
    }
    View localView4 = paramHasViews.findViewById(R.id.circle_create_index_next);
    if (localView4 != null) {
      localView4.setOnClickListener(new CreateIndexSubmitListener(this));
    }
    // Must run after binding, because type1CheckBox is null until then.
    selectDefaultType();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The previous notifier is restored before setContentView, so this activity's notifier gets
    // the view change.
    OnViewChangedNotifier localNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    initAnnotations(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localNotifier);
    setContentView(R.layout.circle_create_index);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.annotationHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.annotationHelper.notifyViewChanged(this);
  }
}
