/*
 * Describes one match entry of the kind MatchListInfo lists: its times, guess state, number and
 * set count, two player lists, the overall score and per-set scores, status and type. Accessors
 * are plain get/set with one exception. getStart_time_date derives yyyy-MM-dd text from start_time
 * through DateUtils rather than reading a field. Lists are stored and returned as the caller's own
 * references.
 */
package com.alvivia.battlenet.acti.vo;

import com.alvivia.battlenet.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PKItemInfo  implements Serializable {
    
    /**
     * finish_time, guess_start_time, start_appealing_time and start_time are raw longs. Only
     * start_time is scaled, by 1000, and only inside getStart_time_date.
     */
    private long finish_time;
    private long guess_start_time;
    private int guess_status;
    private boolean i_guessed;
    private String id;
    private int match_no;
    private int num_of_sets;
    /**
     * Each side is a list of string maps, so a side can hold more than one entry; nothing here
     * checks that player1 and player2 have the same size.
     */
    private ArrayList<HashMap<String,String>> player1;
    private ArrayList<HashMap<String,String>> player2;
    private String score;
    private String scorekeeper_id;
    /**
     * One string map per entry; nothing here checks the list length against num_of_sets.
     */
    private ArrayList<HashMap<String,String>>  set_score_list;
    private long start_appealing_time;
    private long start_time;
    private String start_time_date;
    private int status;
    private int type;

    public long getFinish_time() {
        return finish_time;
    }

    public long getGuess_start_time() {
        return guess_start_time;
    }

    public int getGuess_status() {
        return guess_status;
    }

    public String getId() {
        return id;
    }

    public int getMatch_no() {
        return match_no;
    }

    public int getNum_of_sets() {
        return num_of_sets;
    }

    public ArrayList<HashMap<String, String>> getPlayer1() {
        return player1;
    }

    public ArrayList<HashMap<String, String>> getPlayer2() {
        return player2;
    }

    public String getScore() {
        return score;
    }

    public String getScorekeeper_id() {
        return scorekeeper_id;
    }

    public ArrayList<HashMap<String, String>> getSet_score_list() {
        return set_score_list;
    }

    public long getStart_appealing_time() {
        return start_appealing_time;
    }

    public long getStart_time() {
        return start_time;
    }
    /**
     * Recomputed on each call from start_time. The value is multiplied by 1000 before
     * DateUtils.formatTime applies the pattern, so a start_time of 1500 is passed as 1500000. The
     * multiply is done in long, so values up to about 9.2e15 do not overflow.
     */
    public String getStart_time_date() {
        return DateUtils.formatTime(getStart_time() * 1000, "yyyy-MM-dd");
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public boolean isI_guessed() {
        return i_guessed;
    }

    public void setFinish_time(long finish_time) {
        this.finish_time = finish_time;
    }

    public void setGuess_start_time(long guess_start_time) {
        this.guess_start_time = guess_start_time;
    }

    public void setGuess_status(int guess_status) {
        this.guess_status = guess_status;
    }

    public void setI_guessed(boolean i_guessed) {
        this.i_guessed = i_guessed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatch_no(int match_no) {
        this.match_no = match_no;
    }

    public void setNum_of_sets(int num_of_sets) {
        this.num_of_sets = num_of_sets;
    }

    public void setPlayer1(ArrayList<HashMap<String,String>>  player1) {
        this.player1 = player1;
    }

    public void setPlayer2(ArrayList<HashMap<String,String>> player2) {
        this.player2 = player2;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScorekeeper_id(String scorekeeper_id) {
        this.scorekeeper_id = scorekeeper_id;
    }

    public void setSet_score_list(ArrayList<HashMap<String, String>> set_score_list) {
        this.set_score_list = set_score_list;
    }

    public void setStart_appealing_time(long start_appealing_time) {
        this.start_appealing_time = start_appealing_time;
    }

    /**
     * Changing start_time also changes what getStart_time_date returns, because that text is
     * derived at call time.
     */
    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

}
