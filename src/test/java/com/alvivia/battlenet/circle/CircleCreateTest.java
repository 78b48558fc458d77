/*
 * Robolectric tests drive circle creation against the harness's fake server. They cover the type
 * chooser, the casual-circle form with its court and flag pickers, uploading a photo as a flag,
 * and the court search list and map. Helpers seed courts into server.courts near the last located
 * point, check and return the intent an activity started for a result, store a photo logo as an
 * upload would leave it, and poll the main looper until an image loads or an activity finishes.
 * Each picker is opened as its own activity, and its result is handed back to the parent with
 * receiveResult, so the steps run in the order a user returning from a picker would cause.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.baidu.mapapi.map.MapView;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/** Creating a circle, with its flag (CirclFlagPickAct) and home court (CourtListAct) pickers. */
public class CircleCreateTest extends AppHarness {

    /** A court offset from the located place by dLat degrees north. */
    static Map<String, Object> court(String name, double dLat) {
        Map<String, Object> c = new LinkedHashMap<>();
        // The id is derived from the name's hash, so two courts with the same name get the same
        // id, and the later one replaces the earlier one in server.courts.
        String id = "c" + name.hashCode();
        c.put("id", id);
        c.put("name", name);
        c.put("addressStr", name + "路1号");
        // The last located X is parsed from its string form, dLat is added, and the sum is stored
        // back as a string. A dLat of 0.0 puts the court on the located place, and 3.0 puts it
        // three degrees away; Y is copied unchanged.
        c.put("addressX", String.valueOf(Double.parseDouble(BNApplication.appComponent.lastLocationX().get()) + dLat));
        c.put("addressY", BNApplication.appComponent.lastLocationY().get());
        c.put("logo_url", "");
        // Registering the court in server.courts is what lets the court list find it; the map is
        // also returned to the caller.
        server.courts.put(id, c);
        return c;
    }

    /**
     * Pops the next activity started for a result and asserts both its target class and its
     * request code, so a test fails at the step where the wrong screen or code was used. The
     * intent is returned so it can be opened as the child activity and later passed to
     * receiveResult.
     */
    static Intent next(Activity a, Class<?> type, int requestCode) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    /** Gives a circle a photo logo, stored on the server as an upload leaves it. */
    static void photoLogo(Map<String, Object> circle) {
        // A 40x40 bitmap filled with a single colour is JPEG-encoded at quality 90 and stored in
        // server.files under upload/<circle_id>.jpg. image_url then points at that same path on
        // the fake host, so the image loader fetches bytes it can decode.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFFFF9800);
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        server.files.put("upload/" + circle.get("circle_id") + ".jpg", out.toByteArray());
        circle.put("image_url", "http://app.example/battlenet/upload/" + circle.get("circle_id") + ".jpg");
    }

    /** The logo (id) in the row at position of a list shows its photo (the loader's round drawable) in a square. */
    static void showsLogo(AdapterView<?> list, int position, int id) throws InterruptedException {
        ImageView logo = null;
        // Polls up to 500 times, 10 ms apart (about 5 seconds), idling the main looper each pass
        // so the loader's posted callbacks can run. It stops once the ImageView holds a
        // CircleDrawable. The row is looked up again on every pass because children are indexed
        // from the first visible position: for example, position 3 with first visible position 1
        // is child 2.
        for (int i = 0; i < 500 && (logo == null || !(logo.getDrawable() instanceof CircleBitmapDisplayer.CircleDrawable)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            logo = list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id);
        }
        // If the loop runs out, these asserts report the failure. The second one also requires a
        // square logo more than one pixel tall, which catches a view that was collapsed or
        // stretched.
        assertTrue(logo.getDrawable() instanceof CircleBitmapDisplayer.CircleDrawable);
        assertTrue("logo " + logo.getWidth() + "x" + logo.getHeight(), logo.getHeight() > 1 && logo.getHeight() == logo.getWidth());
    }

    static void waitFinished(Activity a) throws InterruptedException {
        // Uses the same 5-second polling as showsLogo, for work such as an upload response that
        // finishes the activity asynchronously.
        for (int i = 0; i < 500 && !a.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void indexPicksTheKindOfCircle() throws Exception {
        // The chooser starts with type 1 selected, so pressing next without a tap sends "1".
        // Tapping the second frame sends "2" to the casual form, and tapping the third frame
        // switches the target to the coach form.
        CircleCreateIndexAct_ index = open(CircleCreateIndexAct_.class, new Intent());
        tap(index.findViewById(R.id.circle_create_index_next));
        assertEquals("1", shadowOf(index).getNextStartedActivity().getStringExtra("CIRCLE_CREATE_TYPE_VALUE"));
        tap(index.findViewById(R.id.circle_create_index_type_2_fl));
        tap(index.findViewById(R.id.circle_create_index_next));
        Intent casual = shadowOf(index).getNextStartedActivity();
        assertEquals(CircleCreateAct2_.class.getName(), casual.getComponent().getClassName());
        assertEquals("2", casual.getStringExtra("CIRCLE_CREATE_TYPE_VALUE"));
        tap(index.findViewById(R.id.circle_create_index_type_3_fl));
        tap(index.findViewById(R.id.circle_create_index_next));
        assertEquals(CircleCreateCoachAct_.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createsACasualCircleWithFlagAndCourt() throws Exception {
        Map<String, Object> me = signIn("13500000001", "创建者");
        court("天河体育中心", 0.01);
        CircleCreateAct2_ create = open(CircleCreateAct2_.class, new Intent().putExtra("CIRCLE_CREATE_TYPE_VALUE", "2"));
        // Saving is validated in a fixed order: name, then home court, then flag. Each refusal is
        // identified by its toast, so every step below fills exactly the next missing field.
        tap(create.findViewById(R.id.right_layout));
        assertEquals("为你的球会选择个响亮名号吧", toastText());
        ((EditText) create.findViewById(R.id.circle_setting_name).findViewById(R.id.input_tv)).setText("快乐网球");
        ((EditText) create.findViewById(R.id.circle_setting_rule).findViewById(R.id.input_tv)).setText("一起玩");
        tap(create.findViewById(R.id.right_layout));
        assertEquals("请把最常去的球场设定为主场", toastText());
        // Refused saves must not queue any request to the server.
        assertEquals(0, pendingRequests());

        tap(create.findViewById(R.id.layout_circle_create_court));
        // The court row starts CourtListAct with request code 1001. Its first row, the only seeded
        // court, is tapped. The court list's own result code and data are passed back because it
        // answers with 1001 instead of RESULT_OK, as courtsByKeywordOnListAndMap checks.
        Intent courtIntent = next(create, CourtListAct_.class, 1001);
        CourtListAct_ courts = open(CourtListAct_.class, courtIntent);
        ListView list = courts.findViewById(R.id.court_list);
        tap(list, 0);
        shadowOf(create).receiveResult(courtIntent, shadowOf(courts).getResultCode(), shadowOf(courts).getResultIntent());
        assertEquals("天河体育中心", ((TextView) create.findViewById(R.id.txt_court_name)).getText().toString());

        tap(create.findViewById(R.id.right_layout));
        assertEquals("请选择球会队旗", toastText());
        tap(create.findViewById(R.id.img_circle_create_flag));
        // The flag picker uses request code 501. Grid cell 3 returns the resource name under
        // SYS_IMG_RES, and the form later sends that name as local_pic_name; cell 0 opens the
        // photo dialog instead.
        Intent flagIntent = next(create, CirclFlagPickAct_.class, 501);
        CirclFlagPickAct_ flags = open(CirclFlagPickAct_.class, flagIntent);
        GridView grid = flags.findViewById(R.id.image_pick_gv);
        tap(grid, 3);
        assertEquals("sys_flag_icon_102", shadowOf(flags).getResultIntent().getStringExtra("SYS_IMG_RES"));
        // Unlike the court list, the flag picker's result is delivered as RESULT_OK.
        shadowOf(create).receiveResult(flagIntent, Activity.RESULT_OK, shadowOf(flags).getResultIntent());

        tap(create.findViewById(R.id.right_layout));
        // The new circle is taken as the last key of server.circles, so this line depends on that
        // map iterating in insertion order.
        Map<String, Object> made = server.circles.get(server.circles.keySet().toArray()[server.circles.size() - 1]);
        assertEquals("快乐网球", made.get("circle_name"));
        assertEquals("一起玩", made.get("introduction"));
        // circle_type 2 comes from the CIRCLE_CREATE_TYPE_VALUE extra. The test never sets a join
        // rule and expects permission_rule 0. admin_id must be the signed-in user.
        assertEquals(2, made.get("circle_type"));
        assertEquals(0, made.get("permission_rule"));
        assertEquals("天河体育中心", made.get("home_name"));
        assertEquals("sys_flag_icon_102", made.get("local_pic_name"));
        assertEquals(me.get("user_id"), made.get("admin_id"));
        // A successful save hands off to the invite screen with the new circle's details and
        // finishes the form.
        Intent invite = shadowOf(create).getNextStartedActivity();
        assertEquals(CircleInviteAct_.class.getName(), invite.getComponent().getClassName());
        assertEquals(made.get("circle_id"), ((CircleDetailInfo) invite.getSerializableExtra("CIRCLE_DETAIL_INFO")).getCircle_info().getCircle_id());
        assertTrue(create.isFinishing());
    }

    @Test
    public void flagFromAPhotoIsUploaded() throws Exception {
        signIn("13500000002", "拍照者");
        CirclFlagPickAct_ flags = open(CirclFlagPickAct_.class, new Intent());
        GridView grid = flags.findViewById(R.id.image_pick_gv);
        // Cell 0 of the flag grid opens an action dialog. The loop finds the take-photo button
        // among the dialog's children by its string resource instead of by position.
        tap(grid, 0);
        android.view.ViewGroup actions = ShadowDialog.getLatestDialog().findViewById(R.id.action_layout);
        for (int i = 0; i < actions.getChildCount(); i++) {
            View b = actions.getChildAt(i);
            if (b instanceof TextView && flags.getString(R.string.action_take_photo).equals(((TextView) b).getText().toString())) tap(b);
        }
        // The camera result carries no data. The picker then asks for a crop, and the crop's
        // output is read from ImageConfig.tempImagePath1, so the test writes four bytes there
        // before answering.
        Intent camera = shadowOf(flags).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(flags).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(flags).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        new File(ImageConfig.tempImagePath1).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(ImageConfig.tempImagePath1)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // The file count is taken before the cancelled crop. idleVolley lets any queued request
        // reach the fake server, so an upload would show up in the count.
        int files = server.files.size();
        shadowOf(flags).receiveResult(crop, Activity.RESULT_CANCELED, null); // a cancelled crop uploads nothing
        idleVolley();
        assertEquals(files, server.files.size());
        assertTrue(!flags.isFinishing());
        shadowOf(flags).receiveResult(crop, Activity.RESULT_OK, null);
        // A successful crop uploads the temp file and finishes the picker asynchronously. The
        // returned object name keys exactly the four bytes written, and the returned URL ends with
        // that name.
        waitFinished(flags);
        Intent result = shadowOf(flags).getResultIntent();
        String obj = result.getStringExtra("CIRCLE_IMG_OBJ_NAME");
        assertEquals(4, server.files.get(obj).length);
        // The harness records the scheme each request used, and the upload_circle_logo request
        // must use https.
        assertEquals("https", schemeOf("upload_circle_logo"));
        assertTrue(result.getStringExtra("CIRCLE_IMG_URL").endsWith(obj));
    }

    @Test
    public void courtsByKeywordOnListAndMap() throws Exception {
        signIn("13500000003", "找球场");
        // Four courts are placed 0, 0.02, 0.03 and 3 degrees north of the located place. The list
        // opens with the nearest court first and leaves out the court 3 degrees away.
        court("越秀山网球场", 0.0);
        court("越秀公园球场", 0.02);
        court("海珠湖球场", 0.03);
        court("远方球场", 3.0);
        CourtListAct_ act = open(CourtListAct_.class, new Intent());
        assertEquals("越秀山网球场", act.courts.get(0).getName());
        for (CourtInfo c : act.courts) assertTrue(!"远方球场".equals(c.getName()));
        ((EditText) act.findViewById(R.id.court_list_keyword)).setText("越秀");
        // The keyword search keeps only the two names that contain it, still in distance order:
        // the court at 0.0 first, then the one at 0.02.
        tap(act.findViewById(R.id.court_list_search));
        assertEquals(2, act.courts.size());
        ListView list = act.findViewById(R.id.court_list);
        // Row 1 is built directly from the adapter, so it does not depend on the ListView having
        // laid out its children.
        assertEquals("越秀公园球场", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.court_list_item_name)).getText().toString());

        // The title bar's right button swaps the list for the map.
        tap(act.findViewById(R.id.right_layout));
        MapView map = act.findViewById(R.id.court_map);
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.court_list_ll).getVisibility());
        // Runs pending main-looper work before the map is touched.
        shadowOf(Looper.getMainLooper()).idle();
        // the nearest court stands on the located place, at the map's centre; its marker hangs above it
        long t = SystemClock.uptimeMillis();
        // A down/up pair 2 px above the centre taps the nearest court's marker. The list then
        // finishes with result code 1001 and returns the court under COURT_SELECTED.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f - 2, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f - 2, 0));
        assertTrue(act.isFinishing());
        assertEquals(1001, shadowOf(act).getResultCode());
        CourtInfo picked = (CourtInfo) shadowOf(act).getResultIntent().getSerializableExtra("COURT_SELECTED");
        assertNotNull(picked);
        assertEquals("越秀山网球场", picked.getName());
    }
}
