/*
 * Holds a fixed table of 32 public static final int constants and nothing else: there are no
 * methods and no state, and no code here reads the values. The values run from 2130968576 to
 * 2130968607 and rise by one per line in declaration order, so each name has its own value.
 */
package com.syneno.instapicframe;

/**
 * Each field is a compile-time constant, so the compiler copies its value into every class that
 * reads it. A changed value takes effect in those classes only after they are recompiled.
 */
public final class AnimRes {

  public static final int abc_fade_in = 2130968576;
  public static final int abc_fade_out = 2130968577;
  public static final int abc_grow_fade_in_from_bottom = 2130968578;
  public static final int abc_popup_enter = 2130968579;
  public static final int abc_popup_exit = 2130968580;
  public static final int abc_shrink_fade_out_from_bottom = 2130968581;
  public static final int abc_slide_in_bottom = 2130968582;
  public static final int abc_slide_in_top = 2130968583;
  public static final int abc_slide_out_bottom = 2130968584;
  public static final int abc_slide_out_top = 2130968585;
  /**
   * The unprefixed names continue the abc_ sequence without a gap: abc_slide_out_top is 2130968585
   * and disappear is 2130968586.
   */
  public static final int disappear = 2130968586;
  public static final int grow_from_bottom = 2130968587;
  public static final int grow_from_bottomleft_to_topright = 2130968588;
  public static final int grow_from_bottomright_to_topleft = 2130968589;
  public static final int grow_from_top = 2130968590;
  public static final int grow_from_topleft_to_bottomright = 2130968591;
  public static final int grow_from_topright_to_bottomleft = 2130968592;
  public static final int hide_button_anims = 2130968593;
  public static final int hide_button_anims_up = 2130968594;
  public static final int pump_bottom = 2130968595;
  public static final int pump_top = 2130968596;
  public static final int rail = 2130968597;
  public static final int rightleft_gallery_anims = 2130968598;
  public static final int scale = 2130968599;
  public static final int show_button_anims_down = 2130968600;
  public static final int show_button_anims_up = 2130968601;
  public static final int shrink_from_bottom = 2130968602;
  public static final int shrink_from_bottomleft_to_topright = 2130968603;
  public static final int shrink_from_bottomright_to_topleft = 2130968604;
  public static final int shrink_from_top = 2130968605;
  public static final int shrink_from_topleft_to_bottomright = 2130968606;
  public static final int shrink_from_topright_to_bottomleft = 2130968607;
}
