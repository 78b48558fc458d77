package com.alvivia.battlenet.main.vo;

import java.io.Serializable;

/**
 * The result of a calendar entry's match (ContentItem.result); nothing on the main screen reads
 * its parts.
 */
public class ScoreResult implements Serializable {
}
