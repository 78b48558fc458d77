/*
 * Handles an image upload result for the coach approval form: it stores the returned object name
 * and shows the uploaded image in the slot chosen by the activity's pickSource.
 */
package com.alvivia.battlenet.circle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ResultCallback;

import java.util.HashMap;

class CoachApproveImageUploadCallback implements ResultCallback {
    final CircleCreateCoachApproveAct activity;

    CoachApproveImageUploadCallback(CircleCreateCoachApproveAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HashMap<String, String> map) {
        // The loading indicator closes first, so it also goes away when the map is null or lacks
        // either key and nothing is updated.
        DialogUtils.dismissLoading();
        if (map != null && map.containsKey("image_obj_name") && map.containsKey("image_url")) {
            // A pickSource of 0 fills the ID card slot, and any other value fills the skill slot;
            // CoachApproveRequest later sends the stored object names.
            if (activity.pickSource == 0) {
                activity.idCardImagePath = map.get("image_obj_name");
                ImageLoader.getInstance().displayImage(map.get("image_url"), activity.idCardImage);
            } else {
                activity.skillImagePath = map.get("image_obj_name");
                ImageLoader.getInstance().displayImage(map.get("image_url"), activity.skillImage);
            }
        }
    }
}
