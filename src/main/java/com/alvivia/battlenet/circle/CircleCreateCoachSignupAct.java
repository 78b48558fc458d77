/*
 * Empty Activity base that CircleCreateCoachSignupAct_ extends to show the coach signup layout.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;

public class CircleCreateCoachSignupAct
  extends Activity
{}
