/*
 * Shows the app's loading dialogs, confirm dialogs, an action sheet and custom toasts, and adds or
 * removes an empty-state image in a container. Each kind of dialog is held in one static field. A
 * new confirm or action dialog replaces the reference to the previous one, while a loading dialog
 * is only rebuilt when none is showing. The confirm and action fields are package-private so
 * ConfirmDismissListener and CloseActionListener can dismiss whatever they hold at click time.
 * Toasts use the application context from BNApplication and a single reused Toast object.
 */
package com.alvivia.battlenet.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;

@SuppressWarnings("deprecation")
public class DialogUtils {
	private static Dialog loadingDialog;
	static Dialog confirmDialog;
	/**
	 * Read once when the class is first loaded, so BNApplication must already exist by then.
	 */
	private static Context appContext = BNApplication.getInstance();
	/**
	 * Each toast call sets a new view on this same Toast object and shows it again.
	 */
	private static Toast toast = new Toast(appContext);
	
	/**
	 * Set by showActionDialog; addActionButton does nothing until this is non-null.
	 */
	static Dialog actionDialog;

	public static void dismissLoading() {
		if (loadingDialog != null) {
			try {
				// Any exception from dismiss is swallowed, so callers can call this whether or not
				// the dialog is still attached.
				loadingDialog.dismiss();
			} catch (Exception e) {
			}
		}
	}

	public static void showToastRes(int text) {
		showToastResWithIcon(text, -1);
	}

	public static void showToastResWithIcon(int text, int iconRes) {
		showToastWithIcon(appContext.getResources().getString(text), iconRes);
	}

	public static void showLoading(Context context) {
		showLoadingMessage(context, R.string.loading);
	}

	public static void showLoadingMessage(Context context, int textRes) {
        showLoadingWithListener(context, textRes, null);
    }
	public static void showLoadingWithListener(Context context,int textRes,DialogInterface.OnCancelListener listener){
		// A call while a loading dialog is already showing is ignored, so its text and cancel
		// listener are not updated.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new Dialog(context, R.style.dialog_single);
            loadingDialog.setContentView(R.layout.loader_dialog);
            loadingDialog.setOnCancelListener(listener);
            ImageView image = (ImageView) loadingDialog.findViewById(R.id.loading_img);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading);
            image.startAnimation(animation);
            TextView text = (TextView) loadingDialog.findViewById(R.id.loading_txt);
            text.setText(textRes);
            loadingDialog.show();
        }
	}

	public static void showConfirm(Context context, String text, OnClickListener onclick) {
	    showConfirmWithText(context, text, context.getResources().getString(R.string.btn_confirm),onclick);
	}

	public static void showConfirmWithText(Context context, String dialogText, String btnText, OnClickListener onclick) {
	    // The left button gets the cancel text and only dismisses the dialog through
	    // ConfirmDismissListener. The right button runs the caller's listener, which must dismiss
	    // the dialog itself if the dialog should close.
	    showTwoButtonDialog(context, dialogText, context.getString(R.string.cancel), new ConfirmDismissListener(), btnText, onclick);
	}
	
	public static void showTwoButtonDialog(Context context,String dialogText,String leftText,OnClickListener leftListener
			,String rightText,OnClickListener rightListener){	    
	    showTwoButtonDialogCancelable(context, dialogText, leftText, leftListener, rightText, rightListener, false);
	}
	
	public static void showTwoButtonDialogCancelable(Context context,String dialogText,String leftText,OnClickListener leftListener
			,String rightText,OnClickListener rightListener,boolean cancelable){
		confirmDialog = new Dialog(context, R.style.CustomDialog);
		confirmDialog.setContentView(R.layout.layout_confirm_dialog);
		// Text longer than 20 characters is left-aligned instead of using the layout's gravity,
		// and the scrolling movement method lets text taller than the view scroll.
		if (dialogText.length() > 20) {
			((TextView) confirmDialog.findViewById(R.id.tv_dialog_text)).setGravity(Gravity.LEFT);
		}
		((TextView) confirmDialog.findViewById(R.id.tv_dialog_text)).setText(dialogText);
		((TextView) confirmDialog.findViewById(R.id.tv_dialog_text)).setMovementMethod(ScrollingMovementMethod.getInstance());
		// With the default false, the back key does not close the dialog; only the buttons do.
		confirmDialog.setCancelable(cancelable);
		((Button) confirmDialog.findViewById(R.id.btn_dialog_cancel)).setText(leftText);
		confirmDialog.findViewById(R.id.btn_dialog_cancel).setOnClickListener(leftListener);
		((Button) confirmDialog.findViewById(R.id.btn_dialog_confirm)).setText(rightText);
		confirmDialog.findViewById(R.id.btn_dialog_confirm).setOnClickListener(rightListener);
		confirmDialog.show();
	}
	
	public static void addNoneView(ViewGroup parent,Context context){
		if (parent != null) {
			LinearLayout noneViewLayout = new LinearLayout(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			noneViewLayout.setLayoutParams(layoutParams);
			noneViewLayout.setGravity(Gravity.CENTER);
			
			ImageView noneView = new ImageView(context);
			noneView.setImageResource(R.drawable.black_empty);
			int noneViewWidth = context.getResources().getDimensionPixelOffset(R.dimen.no_groupon_width);
			// Height keeps a 192:206 ratio, and multiplying before dividing keeps precision: width
			// 192 gives 206, and width 100 gives 107.
			int noneViewHeight = noneViewWidth*206/192;
			LinearLayout.LayoutParams noneViewParams = new LinearLayout.LayoutParams(noneViewWidth, noneViewHeight);
			noneView.setLayoutParams(noneViewParams);
			noneView.setScaleType(ScaleType.FIT_XY);
			noneViewLayout.addView(noneView);
			// removeNoneView looks up this tag; adding at index 0 puts the layout before the
			// existing children.
			noneViewLayout.setTag("NONE_VIEW_TAG");
			parent.addView(noneViewLayout, 0);
		}
	}
	
	public static void showToast(String text){
		showToastWithIcon(text, -1);
	}

	/**
	 * 显示带icon的toast
	 * @param text 显示的文本
	 * @param resId icon资源id，-1则不显示
	 */
	public static void showToastWithIcon(String text, int resId) {
		LayoutInflater inflater = LayoutInflater.from(appContext);
		View layout = inflater.inflate(R.layout.toast_custom_layout, null);
		TextView msg = (TextView) layout.findViewById(R.id.msg);
		msg.setText(text);
        ImageView iconImg = (ImageView) layout.findViewById(R.id.icon);
        // A negative id hides the icon, zero shows it with the layout's own image, and a positive
        // id sets that image.
        if(resId<0){
        	iconImg.setVisibility(View.GONE);
        }else if(resId>=0){
        	if(resId>0){
        		iconImg.setImageResource(resId);
        	}
        	iconImg.setVisibility(View.VISIBLE);
        }
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}
	
	public static void addActionButton(String text,OnClickListener listener){
		if (actionDialog != null) {
			Resources resources = appContext.getResources();
			int buttonHeight = resources.getDimensionPixelOffset(R.dimen.abc_action_bar_default_height_material);
			ViewGroup actionLayout = (ViewGroup)actionDialog.findViewById(R.id.action_layout);
			Button button = new Button(actionDialog.getContext());
			button.setBackgroundResource(R.drawable.bg_btninput_selector);
			button.setText(text);
			button.setTextColor(resources.getColor(R.color.public_orange));
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			button.setOnClickListener(listener);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight);
			// The bottom margin is the button height divided by 2.5 and truncated; for example, 56
			// px gives 22 px.
			params.setMargins(0, 0, 0, (int) (buttonHeight/2.5));
			button.setLayoutParams(params);
			// Inserting at childCount minus one keeps the layout's last existing child at the
			// bottom, below every added button.
			actionLayout.addView(button, actionLayout.getChildCount()-1);
			actionLayout.requestLayout();
		}
	}
	
	/**
	 * Leaves the loading dialog alone; dismissLoading handles that one.
	 */
	public static void dismissAll(){
		if (confirmDialog != null) {
			confirmDialog.dismiss();
		}
		if (actionDialog != null) {
			actionDialog.dismiss();
		}
	}
	
	/**
	 * Uses the same guard as showLoadingWithListener, but with the loader_default layout, the
	 * fixed loading text and no cancel listener.
	 */
	public static void showDefaultLoading(Context context){
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = new Dialog(context, R.style.dialog_single);
			loadingDialog.setContentView(R.layout.loader_default);
			ImageView image = (ImageView) loadingDialog.findViewById(R.id.loading_img);
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading);
			image.startAnimation(animation);
			TextView text = (TextView) loadingDialog.findViewById(R.id.loading_txt);
			text.setText(R.string.loading);  
			loadingDialog.show();
		}
	}
	
	public static void removeNoneView(ViewGroup parent,Context context) {
		if (parent != null) {
			// findViewWithTag returns the first match, so one call removes at most one view; two
			// addNoneView calls need two removals.
			View noneView = parent.findViewWithTag("NONE_VIEW_TAG");
			if (noneView != null) {
				parent.removeView(noneView);
			}
		}
	}
	
	public static void showActionDialog(Context context){
		actionDialog = new Dialog(context, R.style.CustomDialog2);
		actionDialog.setCancelable(true);
		actionDialog.setContentView(R.layout.dialog_action);
		// CloseActionListener dismisses whatever actionDialog holds at click time, which is this
		// dialog until another showActionDialog replaces it.
		actionDialog.findViewById(R.id.btn_cancel).setOnClickListener(new CloseActionListener());
		actionDialog.show();
	}
}
