/*
 * Closes open dialogs, then opens an image picker for the flag picker, choosing the picker by
 * Android version and giving each choice its own request code.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class FlagPickGalleryClickListener implements View.OnClickListener {
    final CirclFlagPickAct activity;

    FlagPickGalleryClickListener(CirclFlagPickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissAll();
        // KitKat and newer pick through the document picker
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("image/*");
            // Request code 2021 marks the document picker path, which skips the crop wrapping used
            // on older versions.
            activity.startActivityForResult(intent, 2021);
        } else {
            Intent openAlbumIntent = new Intent(
                    Intent.ACTION_PICK);
            // On older versions, CirclFlagPickAct's buildCropIntent wraps the pick intent, and
            // code 202 lets the result handler tell this path from 2021.
            Intent cropIntent = activity.buildCropIntent(openAlbumIntent);
            activity.startActivityForResult(cropIntent,
                    202);
        }
    }
}
