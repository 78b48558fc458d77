/*
 * Closes open dialogs and opens an image picker. The result comes back to MatchCommentAct under a
 * request code that depends on the platform version.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class MatchCommentGalleryClickListener implements View.OnClickListener {
    final MatchCommentAct activity;

    MatchCommentGalleryClickListener(MatchCommentAct activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissAll();

        // API 19 and later use ACTION_OPEN_DOCUMENT filtered to images with code 2021. Older
        // versions pass ACTION_PICK through buildCropIntent and use code 202.
        if (Build.VERSION.SDK_INT >= 19) {
            // Android 4.4 以后使用
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*");
            activity.startActivityForResult(intent, 2021);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            Intent intent2 = activity.buildCropIntent(intent);
            activity.startActivityForResult(intent2, 202);
        }
    }

}
