/*
 * Lets the user fill the player slots of a new match from the activity's participant grid, then
 * posts the match. setupViews builds the slot arrays, shows the two-slot or four-slot layout by
 * pkType and starts loading participants. pickPlayer fills the current slot from a grid item and
 * moves to the next empty slot, while onSlotClicked frees a slot and returns its player to the
 * grid. pickList, currentSlot and pickedCount are shared by these methods and must stay in step:
 * each slot with a tag holds the pickList index of a player whose "hasPick" is "1".
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.AddMemberAct_;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.GetRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lets the user pick the players of a new match from the activity's participants.
 */
public class CreatePKAct2 extends Activity {

    NewNavigationBar navigationBar;

    UserImageWithLevelView avatarB1;

    UserImageWithLevelView avatarB2;

    UserImageWithLevelView avatarB3;

    UserImageWithLevelView avatarB4;

    UserImageWithLevelView avatarA1;

    UserImageWithLevelView avatarA2;

    TextView nameA1;

    TextView nameA2;

    TextView nameB1;

    TextView nameB2;

    TextView nameB3;

    TextView nameB4;

    GridView gridView;

    View layoutOneTeam;

    View layoutFourTeam;

    /**
     * Activity id read from the ACTI_ID extra; used in the participant list request and passed on
     * to the add-member screen.
     */
    String actiId;

    /**
     * Match size: 1 uses the two A slots and any other value the four B slots; pkType * 2 is the
     * number of players allowed.
     */
    int pkType;

    CreatePKMemberAdapter pickAdapter;

    UserImageWithLevelView[] avatarsA;
    UserImageWithLevelView[] avatarsB;
    TextView[] namesA;
    TextView[] namesB;

    /**
     * Participants shown in the grid. pickPlayer treats the last entry as the "add" item rather
     * than a player, and each map is changed in place through its "hasPick" flag.
     */
    ArrayList<HashMap<String, String>> pickList = new ArrayList<>();

    int currentSlot = 0;
    int pickedCount = 0;

    /**
     * Must run only after the view fields are bound, since the slot arrays are built from them
     * here.
     */
    void setupViews() {
        avatarsA = new UserImageWithLevelView[] {avatarA1, avatarA2};
        avatarsB = new UserImageWithLevelView[] {avatarB1, avatarB2, avatarB3, avatarB4};
        namesA = new TextView[] {nameA1, nameA2};
        namesB = new TextView[] {nameB1, nameB2, nameB3, nameB4};
        if (pkType == 1) {
            layoutOneTeam.setVisibility(View.VISIBLE);
            layoutFourTeam.setVisibility(View.GONE);

            navigationBar.setTitleText(R.string.create_act_participants2);
        } else {
            layoutOneTeam.setVisibility(View.GONE);
            layoutFourTeam.setVisibility(View.VISIBLE);

            navigationBar.setTitleText(R.string.create_act_participants);
        }
        navigationBar.setRightListener(new CreatePKClickListener(this));

        pickAdapter = new CreatePKMemberAdapter(this);
        gridView.setAdapter(pickAdapter);
        loadParticipants();

        // Shows the add placeholder in slot 0 and clears its tag, so the first pick lands there.
        resetCurrentSlot();
    }

    /**
     * `which` is a grid position. A pick is refused when the player is already picked, when the
     * match is full, or when the current slot already holds someone. With pkType 2, pickedCount 3
     * gives 4 > 4, which is false, so the pick goes ahead; at pickedCount 4 the next pick is
     * refused.
     */
    void pickPlayer(int which) {
        // The final list entry opens the add-member screen, and its result comes back under
        // request code 10009.
        if (which == pickList.size() - 1) {
            Intent intent = new Intent(this, AddMemberAct_.class);
            intent.putExtra("ACTI_ID", actiId);
            startActivityForResult(intent, 10009);
            return;
        }
        HashMap<String, String> user = pickList.get(which);
        if (user.get("hasPick") != null && user.get("hasPick").equals("1")) {
            return;
        }

        if (pickedCount + 1 > pkType * 2) {
            return;
        }

        // Set current avatar
        if (currentAvatar().getTag() != null) {
            return;
        }
        // The tag stores the chosen player's pickList index; onSlotClicked uses it to release that
        // player.
        currentAvatar().setUserInfoFull(user, R.drawable.user, false, ImageConfig.avatarImageOptions);
        currentAvatar().setTag(which);
        currentNameView().setText(user.get("nickname"));

        // Set pick list item
        user.put("hasPick", "1");
        pickedCount++;
        pickAdapter.notifyDataSetChanged();

        // Set next slot
        if (currentSlot + 1 < pkType * 2) {
            // Reached only when a next slot exists. If that slot already holds a player,
            // currentSlot is moved back, so further picks are refused until the user taps a slot.
            // On the last slot nothing moves.
            currentSlot++;
            if (currentAvatar().getTag() != null) {
                currentSlot--;
            } else {
                resetCurrentSlot();
            }
        }
    }

    /**
     * A successful add reloads the whole participant list from the server.
     */
    void onAddMemberResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            loadParticipants();
        }
    }

    /**
     * Team A and team B avatars share indices 0 and 1, so the layout in use decides which array
     * currentSlot indexes. Tapping a filled slot returns its player to the grid by setting
     * "hasPick" to "0" and lowering pickedCount, then clears the slot for a new pick.
     */
    void onSlotClicked(View view) {
        switch (view.getId()) {
            case R.id.team_a_avatar_a:
                currentSlot = 0;
                break;

            case R.id.team_b_avatar_a:
                currentSlot = 0;
                break;

            case R.id.team_b_avatar_b:
                currentSlot = 1;
                break;

            case R.id.team_b_avatar_c:
                currentSlot = 2;
                break;

            case R.id.team_b_avatar_d:
                currentSlot = 3;
                break;

            case R.id.team_a_avatar_b:
                currentSlot = 1;
                break;
        }

        if (currentAvatar().getTag() != null) {
            pickedCount--;
            int idx = (Integer) currentAvatar().getTag();
            HashMap<String, String> user = pickList.get(idx);
            user.put("hasPick", "0");
            pickAdapter.notifyDataSetChanged();
        }
        resetCurrentSlot();
    }

    void submitMatch() {
        // Because && binds tighter than ||, this reads as (type 1 with an A slot empty) or (type 2
        // with a B slot empty); any other pkType goes straight on to the request.
        if (pkType == 1
                && (avatarA1.getTag() == null || avatarA2.getTag() == null)
                || pkType == 2
                && (avatarB1.getTag() == null || avatarB2.getTag() == null || avatarB3.getTag() == null || avatarB4.getTag() == null)) {
            DialogUtils.showToast("比赛队员选择错误");
            return;
        }
        DialogUtils.showLoading(this);
        ApiRequest<HashMap<String, String>> request = new CreatePKRequest(this, Request.Method.POST,
                "http://app.example/battlenet/jianghu/match/create_match",
                new CreatePKSuccessCallback(this));
        request.setResultType(new CreatePKResultToken(this));
        request.setTag("CreatePKAct2");
        BNApplication.getRequestQueue().add(request);
    }

    /**
     * Shows the loading dialog; CreatePKMemberListCallback handles the reply, and caching is off
     * so each call reaches the server.
     */
    void loadParticipants() {
        DialogUtils.showDefaultLoading(this);
        String url = UrlHelper.buildUrl(
                "http://app.example/battlenet/jianghu/activity/get_activity_participant_list?activity_id=%s",
                new Object[]{actiId});
        GetRequest request = new GetRequest<>(Request.Method.GET, url, new CreatePKMemberListCallback(this));
        request.setResultType(new CreatePKMemberListToken(this));
        request.setShouldCache(false);
        request.setTag("CreatePKAct2");
        BNApplication.getRequestQueue().add(request);
    }

    /**
     * Appends the entry that pickPlayer recognises by its last position; it carries the
     * virtual-user picture name and a level of -1.
     */
    void addVirtualPlayer() {
        HashMap<String, String> player = new HashMap<>();
        player.put("nickname", "添加");
        player.put("local_pic_name", "sys_user_virtual_default");
        player.put("jianghu_level", "-1");
        pickList.add(player);
        pickAdapter.notifyDataSetChanged();
    }

    private UserImageWithLevelView currentAvatar() {
        return pkType == 1 ? avatarsA[currentSlot] : avatarsB[currentSlot];
    }

    private TextView currentNameView() {
        return pkType == 1 ? namesA[currentSlot] : namesB[currentSlot];
    }

    /**
     * Clearing the tag marks the current slot empty, which pickPlayer requires before it fills the
     * slot.
     */
    void resetCurrentSlot() {
        currentAvatar().loadAvatarRes(R.drawable.post_add_avatar_selector, -1);
        currentNameView().setText("");
        currentAvatar().setTag(null);
    }
}
