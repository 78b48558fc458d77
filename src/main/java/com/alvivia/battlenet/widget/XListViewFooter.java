/*
 * List footer that inflates xlistview_footer into itself and keeps handles to the content block,
 * the progress view and the hint text. hide and show collapse or restore the content.
 * setBottomMargin pushes the content up. setState picks whether the hint text or the progress view
 * shows.
 */
package com.alvivia.battlenet.widget;

import com.alvivia.battlenet.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XListViewFooter extends LinearLayout {

    private Context   context;
    private View      footerView;
    private TextView  statusText;
    private View      hintView;

    public XListViewFooter(Context context) {
        super(context);
        init(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated with no parent, then given MATCH_PARENT width and WRAP_CONTENT height
        // explicitly, because a null root drops the layout's own root params.
        LinearLayout header = (LinearLayout) LayoutInflater
                .from(this.context).inflate(R.layout.xlistview_footer, null);
        this.addView(header);
        header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        footerView = header.findViewById(R.id.xlistview_footer_content);
        hintView = header.findViewById(R.id.xlistview_footer_progressbar);
        statusText = (TextView) header
                .findViewById(R.id.xlistview_footer_hint_textview);
    }

    /**
     * hide footer
     */
    public void hide() {
        // The cast needs the content's params to be LinearLayout params; height 0 collapses the
        // content while it stays attached.
        LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
        lp.height = 0;
        footerView.setLayoutParams(lp);
    }

    /** show footer */
    public void show() {
        LayoutParams lp = (android.widget.LinearLayout.LayoutParams) footerView
                .getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        footerView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (android.widget.LinearLayout.LayoutParams) footerView
                .getLayoutParams();
        return lp.bottomMargin;
    }

    /** 设置margin */
    public void setBottomMargin(int margin) {
        // Negative margins are ignored and the previous margin stays; 0 is accepted.
        if (margin < 0)
            return;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerView
                .getLayoutParams();
        lp.bottomMargin = margin;
        footerView.setLayoutParams(lp);
    }

    /**
     * update the footer for the given state
     */
    public void setState(int state) {
        // Both views start hidden so that exactly one shows afterwards. State 1 shows the ready
        // text, 2 shows only the progress view, and any other value, such as 0, shows the normal
        // text.
        statusText.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);

        statusText.setVisibility(View.INVISIBLE);
        if (state == 1) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == 2) {
            hintView.setVisibility(View.VISIBLE);
        } else {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.xlistview_footer_hint_normal);
        }
    }
}
