/*
 * Exercises the coach verification screen, which collects a real name, ID number, two photos and a
 * home court, then saves the profile on the fake server. Each photo goes through the action dialog
 * (`pickAction`), then the gallery or camera, then a crop, and then an upload. `answer` stands in
 * for each started request in the order the screen started them, and `waitUpload` waits for the
 * upload to reach the server and its reply to be handled. The tests check the stored profile, that
 * a reopened screen is prefilled and saves edits, and that missing fields are refused before any
 * request.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.circle.vo.CourtInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/** Coach verification: real name, ID number, ID-card and skill photos, home court. */
public class CoachApproveTest extends AppHarness {

    /**
     * Reads the text of a `TextView` on the given screen.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the button with this text in the action dialog that is showing. */
    static void pickAction(String label) throws Exception {
        // The action dialog lays its choices out as buttons inside `action_layout`. The first
        // button whose text equals the label is tapped.
        android.view.ViewGroup layout = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.action_layout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof Button && label.equals(((Button) layout.getChildAt(i)).getText().toString())) {
                tap(layout.getChildAt(i));
                return;
            }
        }
        // Fails the test when no button has the label, instead of tapping nothing.
        throw new AssertionError("no action " + label);
    }

    /** The crop (or camera) writes its picture; the screen then gets RESULT_OK for the request it started. */
    static void answer(Activity a, Intent data, String writes) throws Exception {
        // Pops the oldest request the screen started for a result, so calls must follow the order
        // in which the screen started requests.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        if (writes != null) {
            // When `writes` is given, writes a small five-byte file at that path, as the camera or
            // crop would. Parent folders are created first because the temp folder may not exist
            // yet.
            new File(writes).getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(writes)) {
                out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            }
        }
        // The result is delivered to the popped request's intent, so the screen matches it to its
        // own request code.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /** Runs the looper until the upload's reply has arrived (uploads run on an AsyncTask). */
    static void waitUpload(CircleCreateCoachApproveAct_ a, int files) throws InterruptedException {
        // Polls for up to about 5 seconds (500 × 10 ms) until the server holds `files` stored
        // files. It doesn't fail on timeout, and the asserts that follow catch a missing upload.
        for (int i = 0; i < 500 && server.files.size() < files; i++) Thread.sleep(10);
        // Then idles the main looper for about a second, so the upload reply posted back to the
        // main thread gets handled.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Registers a court under `id` with fixed address, coordinates and city fields, and returns
     * the same map.
     */
    static Map<String, Object> court(String id, String name) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("name", name);
        c.put("addressStr", "天河路1号");
        c.put("addressX", "45.75");
        c.put("addressY", "126.60");
        c.put("logo_url", "");
        c.put("city_code", "48");
        server.courts.put(id, c);
        return c;
    }

    @Test
    public void coachSubmitsVerificationWithPhotosAndCourt() throws Exception {
        String me = (String) signIn("13700000001", "小李").get("user_id");
        court("c701", "天河网球中心");
        CircleCreateCoachApproveAct_ a = open(CircleCreateCoachApproveAct_.class, new Intent());
        // The file count before any upload, so each wait below can target one more stored file.
        int files = server.files.size();

        tap(a.findViewById(R.id.circle_create_coach_approve_idcard_img_btn));
        pickAction("从相册选择");
        Intent picked = shadowOf(a).getNextStartedActivityForResult().intent;
        // The gallery choice opens the document picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picked.getAction());
        File photo = new File(ImageConfig.appDir, "picked.jpg");
        // An empty file is enough for the picked image. Only the later crop output is uploaded.
        new FileOutputStream(photo).close();
        shadowOf(a).receiveResult(picked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After the pick the screen starts the crop. Answering it writes the crop output at
        // `tempImagePath1`, which is then uploaded.
        answer(a, null, ImageConfig.tempImagePath1);
        waitUpload(a, files + 1);

        tap(a.findViewById(R.id.circle_create_coach_approve_certificate_img_btn));
        pickAction("拍照");
        // Peeked, not popped, so that `answer` can pop the same camera request next.
        Intent camera = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes `tempImagePath2`. The crop started after it writes `tempImagePath1`
        // again, the same path the ID photo used.
        answer(a, null, ImageConfig.tempImagePath2);
        answer(a, null, ImageConfig.tempImagePath1);
        waitUpload(a, files + 2);
        assertEquals("https", schemeOf("upload_circle_logo"));

        tap(a.findViewById(R.id.circle_create_coach_approve_location_rl));
        // Peeked so that the check of the target class leaves the request for `answer` to pop.
        Intent courts = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(CourtListAct_.class.getName(), courts.getComponent().getClassName());
        CourtInfo court = new CourtInfo();
        court.setId("c701");
        court.setName("天河网球中心");
        // The court comes back as a `CourtInfo` extra. Passing no path means `answer` writes no
        // file.
        answer(a, new Intent().putExtra("COURT_SELECTED", court), null);
        // The location label shows the chosen court's name.
        assertEquals("天河网球中心", text(a, R.id.circle_create_coach_approve_location));

        ((EditText) a.findViewById(R.id.circle_create_coach_approve_name)).setText("李大明");
        ((EditText) a.findViewById(R.id.circle_create_coach_approve_idcard)).setText("440100199001011234");
        // The submit button is the right button inside this screen's nav bar.
        tap(a.findViewById(R.id.circle_create_coach_approve_nav).findViewById(R.id.right_layout));
        assertEquals("您的认证已提交", toastText());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        Map<String, Object> profile = server.coach.profiles.get(me);
        assertEquals("李大明", profile.get("real_name"));
        assertEquals("c701", profile.get("home_id"));
        assertTrue(server.files.containsKey(profile.get("identity_card_oss_obj_name")));
        assertTrue(server.files.containsKey(profile.get("certificate")));
        // Both crops used the same temp path, yet the two photos must be stored under different
        // object names.
        assertTrue(!profile.get("certificate").equals(profile.get("identity_card_oss_obj_name")));

        // Opened again, the screen shows the submitted profile and saves changes to it.
        CircleCreateCoachApproveAct_ again = open(CircleCreateCoachApproveAct_.class, new Intent());
        // Reopened, the screen loads the saved profile into its fields.
        assertEquals("李大明", text(again, R.id.circle_create_coach_approve_name));
        assertEquals("440100199001011234", text(again, R.id.circle_create_coach_approve_idcard));
        assertEquals("天河网球中心", text(again, R.id.circle_create_coach_approve_location));
        ((EditText) again.findViewById(R.id.circle_create_coach_approve_name)).setText("李明");
        tap(again.findViewById(R.id.circle_create_coach_approve_nav).findViewById(R.id.right_layout));
        assertEquals("李明", server.coach.profiles.get(me).get("real_name"));
        // Editing only the name keeps the saved home court.
        assertEquals("c701", server.coach.profiles.get(me).get("home_id"));
    }

    @Test
    public void missingNameOrIdIsRefused() throws Exception {
        String me = (String) signIn("13700000002", "小张").get("user_id");
        CircleCreateCoachApproveAct_ a = open(CircleCreateCoachApproveAct_.class, new Intent());
        // Submitting with every field empty fails on the name first.
        tap(a.findViewById(R.id.circle_create_coach_approve_nav).findViewById(R.id.right_layout));
        assertEquals("请输入真实姓名", toastText());
        ((EditText) a.findViewById(R.id.circle_create_coach_approve_name)).setText("张三");
        tap(a.findViewById(R.id.circle_create_coach_approve_nav).findViewById(R.id.right_layout));
        // With the name filled, the ID number is checked next.
        assertEquals("请输入真实身份证号", toastText());
        assertEquals(0, pendingRequests());
        // No request was queued and no profile exists, so both checks happen before anything is
        // sent.
        assertNull(server.coach.profiles.get(me));
    }
}
