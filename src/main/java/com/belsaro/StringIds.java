/*
 * Declares int constants of two kinds: literal-valued fields named by a letter plus an optional
 * group suffix (none, 0, 1, 2, 3), and a trailing set of aliases copied from R.string. The literal
 * fields are compile-time constants, so javac copies their values into every class that uses them,
 * and a change here needs those classes recompiled. Declaration order does not follow value order:
 * within each suffix the upper-case block is declared first, yet its values sit above the
 * lower-case block's.
 */
package com.belsaro;

public final class StringIds {

  /**
   * The unsuffixed upper-case block spans 2132017212 to 2132017241 and rises at every step, but
   * not always by one. A through E run without gaps, then F, H, R and Z each skip one value, so
   * never derive a field by adding a letter offset to stringUpperA.
   */
  public static final int stringUpperA = 2132017212;

  public static final int stringUpperB = 2132017213;

  public static final int stringUpperC = 2132017214;

  public static final int stringUpperD = 2132017215;

  public static final int stringUpperE = 2132017216;

  /**
   * Example of a skip: stringUpperE is 2132017216 and this is 2132017218, so stringUpperA + 5
   * (2132017217) matches no field in this class.
   */
  public static final int stringUpperF = 2132017218;

  public static final int stringUpperG = 2132017219;

  public static final int stringUpperH = 2132017221;

  public static final int stringUpperI = 2132017222;

  public static final int stringUpperJ = 2132017223;

  public static final int stringUpperK = 2132017224;

  public static final int stringUpperL = 2132017225;

  public static final int stringUpperM = 2132017226;

  public static final int stringUpperN = 2132017227;

  public static final int stringUpperO = 2132017228;

  public static final int stringUpperP = 2132017229;

  public static final int stringUpperQ = 2132017230;

  public static final int stringUpperR = 2132017232;

  public static final int stringUpperS = 2132017233;

  public static final int stringUpperT = 2132017234;

  public static final int stringUpperU = 2132017235;

  public static final int stringUpperV = 2132017236;

  public static final int stringUpperW = 2132017237;

  public static final int stringUpperX = 2132017238;

  public static final int stringUpperY = 2132017239;

  public static final int stringUpperZ = 2132017241;

  /**
   * The unsuffixed lower-case block is the lowest range in the class, 2132017182 to 2132017211,
   * and ends exactly one below stringUpperA. The two blocks together cover 2132017182 to
   * 2132017241, lower-case letters first. Gaps here fall before g, h, m and o.
   */
  public static final int stringLowerA = 2132017182;

  public static final int stringLowerB = 2132017183;

  public static final int stringLowerC = 2132017184;

  public static final int stringLowerD = 2132017185;

  public static final int stringLowerE = 2132017186;

  public static final int stringLowerF = 2132017187;

  public static final int stringLowerG = 2132017189;

  public static final int stringLowerH = 2132017191;

  public static final int stringLowerI = 2132017192;

  public static final int stringLowerJ = 2132017193;

  public static final int stringLowerK = 2132017194;

  public static final int stringLowerL = 2132017195;

  public static final int stringLowerM = 2132017197;

  public static final int stringLowerN = 2132017198;

  public static final int stringLowerO = 2132017200;

  public static final int stringLowerP = 2132017201;

  public static final int stringLowerQ = 2132017202;

  public static final int stringLowerR = 2132017203;

  public static final int stringLowerS = 2132017204;

  public static final int stringLowerT = 2132017205;

  public static final int stringLowerU = 2132017206;

  public static final int stringLowerV = 2132017207;

  public static final int stringLowerW = 2132017208;

  public static final int stringLowerX = 2132017209;

  public static final int stringLowerY = 2132017210;

  public static final int stringLowerZ = 2132017211;

  /**
   * The suffix-0 upper-case block spans 2132017276 to 2132017308. B0 lies five above A0
   * (2132017281 versus 2132017276), and from B0 on the values climb by one except for the jump to
   * P0.
   */
  public static final int stringUpperA0 = 2132017276;

  public static final int stringUpperB0 = 2132017281;

  public static final int stringUpperC0 = 2132017282;

  public static final int stringUpperD0 = 2132017283;

  public static final int stringUpperE0 = 2132017284;

  public static final int stringUpperF0 = 2132017285;

  public static final int stringUpperG0 = 2132017286;

  public static final int stringUpperH0 = 2132017287;

  public static final int stringUpperI0 = 2132017288;

  public static final int stringUpperJ0 = 2132017289;

  public static final int stringUpperK0 = 2132017290;

  public static final int stringUpperL0 = 2132017291;

  public static final int stringUpperM0 = 2132017292;

  public static final int stringUpperN0 = 2132017293;

  public static final int stringUpperO0 = 2132017294;

  /**
   * stringUpperO0 is 2132017294 and this is 2132017298, leaving three values between them that no
   * field in this class holds.
   */
  public static final int stringUpperP0 = 2132017298;

  public static final int stringUpperQ0 = 2132017299;

  public static final int stringUpperR0 = 2132017300;

  public static final int stringUpperS0 = 2132017301;

  public static final int stringUpperT0 = 2132017302;

  public static final int stringUpperU0 = 2132017303;

  public static final int stringUpperV0 = 2132017304;

  public static final int stringUpperW0 = 2132017305;

  public static final int stringUpperX0 = 2132017306;

  public static final int stringUpperY0 = 2132017307;

  public static final int stringUpperZ0 = 2132017308;

  /**
   * The suffix-0 lower-case block spans 2132017244 to 2132017274, below the suffix-0 upper-case
   * block. It starts three above stringUpperZ (2132017241) and ends two below stringUpperA0
   * (2132017276), so unlike the unsuffixed pair these ranges do not touch.
   */
  public static final int stringLowerA0 = 2132017244;

  public static final int stringLowerB0 = 2132017245;

  public static final int stringLowerC0 = 2132017246;

  public static final int stringLowerD0 = 2132017247;

  public static final int stringLowerE0 = 2132017248;

  public static final int stringLowerF0 = 2132017249;

  public static final int stringLowerG0 = 2132017250;

  public static final int stringLowerH0 = 2132017251;

  public static final int stringLowerI0 = 2132017252;

  public static final int stringLowerJ0 = 2132017254;

  public static final int stringLowerK0 = 2132017255;

  public static final int stringLowerL0 = 2132017256;

  public static final int stringLowerM0 = 2132017257;

  public static final int stringLowerN0 = 2132017258;

  public static final int stringLowerO0 = 2132017259;

  public static final int stringLowerP0 = 2132017260;

  public static final int stringLowerQ0 = 2132017261;

  /**
   * Jumps by three from stringLowerQ0 (2132017261); skips in this block also fall before j0 and
   * v0.
   */
  public static final int stringLowerR0 = 2132017264;

  public static final int stringLowerS0 = 2132017265;

  public static final int stringLowerT0 = 2132017266;

  public static final int stringLowerU0 = 2132017267;

  public static final int stringLowerV0 = 2132017270;

  public static final int stringLowerW0 = 2132017271;

  public static final int stringLowerX0 = 2132017272;

  public static final int stringLowerY0 = 2132017273;

  public static final int stringLowerZ0 = 2132017274;

  /**
   * The suffix-1 upper-case block spans 2132017341 to 2132017372. It has single skips before C1,
   * T1 and X1 and a larger one before I1, which is four above H1 (2132017349 to 2132017353).
   */
  public static final int stringUpperA1 = 2132017341;

  public static final int stringUpperB1 = 2132017342;

  public static final int stringUpperC1 = 2132017344;

  public static final int stringUpperD1 = 2132017345;

  public static final int stringUpperE1 = 2132017346;

  public static final int stringUpperF1 = 2132017347;

  public static final int stringUpperG1 = 2132017348;

  public static final int stringUpperH1 = 2132017349;

  public static final int stringUpperI1 = 2132017353;

  public static final int stringUpperJ1 = 2132017354;

  public static final int stringUpperK1 = 2132017355;

  public static final int stringUpperL1 = 2132017356;

  public static final int stringUpperM1 = 2132017357;

  public static final int stringUpperN1 = 2132017358;

  public static final int stringUpperO1 = 2132017359;

  public static final int stringUpperP1 = 2132017360;

  public static final int stringUpperQ1 = 2132017361;

  public static final int stringUpperR1 = 2132017362;

  public static final int stringUpperS1 = 2132017363;

  public static final int stringUpperT1 = 2132017365;

  public static final int stringUpperU1 = 2132017366;

  public static final int stringUpperV1 = 2132017367;

  public static final int stringUpperW1 = 2132017368;

  public static final int stringUpperX1 = 2132017370;

  public static final int stringUpperY1 = 2132017371;

  public static final int stringUpperZ1 = 2132017372;

  /**
   * The suffix-1 lower-case block spans 2132017309 to 2132017339 and begins one above
   * stringUpperZ0 (2132017308), so from here on each lower-case block follows the previous
   * upper-case block directly. Its widest gap is c1 to d1, 2132017311 to 2132017316.
   */
  public static final int stringLowerA1 = 2132017309;

  public static final int stringLowerB1 = 2132017310;

  public static final int stringLowerC1 = 2132017311;

  public static final int stringLowerD1 = 2132017316;

  public static final int stringLowerE1 = 2132017317;

  public static final int stringLowerF1 = 2132017319;

  public static final int stringLowerG1 = 2132017320;

  public static final int stringLowerH1 = 2132017321;

  public static final int stringLowerI1 = 2132017322;

  public static final int stringLowerJ1 = 2132017323;

  public static final int stringLowerK1 = 2132017324;

  public static final int stringLowerL1 = 2132017325;

  public static final int stringLowerM1 = 2132017326;

  public static final int stringLowerN1 = 2132017327;

  public static final int stringLowerO1 = 2132017328;

  public static final int stringLowerP1 = 2132017329;

  public static final int stringLowerQ1 = 2132017330;

  public static final int stringLowerR1 = 2132017331;

  public static final int stringLowerS1 = 2132017332;

  public static final int stringLowerT1 = 2132017333;

  public static final int stringLowerU1 = 2132017334;

  public static final int stringLowerV1 = 2132017335;

  public static final int stringLowerW1 = 2132017336;

  public static final int stringLowerX1 = 2132017337;

  public static final int stringLowerY1 = 2132017338;

  public static final int stringLowerZ1 = 2132017339;

  /**
   * The suffix-2 upper-case block spans 2132017401 to 2132017428. A2 through R2 are eighteen
   * consecutive values, then S2 skips two to 2132017421, and the rest run consecutively to Z2.
   */
  public static final int stringUpperA2 = 2132017401;

  public static final int stringUpperB2 = 2132017402;

  public static final int stringUpperC2 = 2132017403;

  public static final int stringUpperD2 = 2132017404;

  public static final int stringUpperE2 = 2132017405;

  public static final int stringUpperF2 = 2132017406;

  public static final int stringUpperG2 = 2132017407;

  public static final int stringUpperH2 = 2132017408;

  public static final int stringUpperI2 = 2132017409;

  public static final int stringUpperJ2 = 2132017410;

  public static final int stringUpperK2 = 2132017411;

  public static final int stringUpperL2 = 2132017412;

  public static final int stringUpperM2 = 2132017413;

  public static final int stringUpperN2 = 2132017414;

  public static final int stringUpperO2 = 2132017415;

  public static final int stringUpperP2 = 2132017416;

  public static final int stringUpperQ2 = 2132017417;

  public static final int stringUpperR2 = 2132017418;

  public static final int stringUpperS2 = 2132017421;

  public static final int stringUpperT2 = 2132017422;

  public static final int stringUpperU2 = 2132017423;

  public static final int stringUpperV2 = 2132017424;

  public static final int stringUpperW2 = 2132017425;

  public static final int stringUpperX2 = 2132017426;

  public static final int stringUpperY2 = 2132017427;

  public static final int stringUpperZ2 = 2132017428;

  /**
   * The suffix-2 lower-case block spans 2132017373 to 2132017400, sitting between stringUpperZ1
   * (2132017372) and stringUpperA2 (2132017401) with no room on either side. a2 through x2 are
   * twenty-four consecutive values, and y2 skips two.
   */
  public static final int stringLowerA2 = 2132017373;

  public static final int stringLowerB2 = 2132017374;

  public static final int stringLowerC2 = 2132017375;

  public static final int stringLowerD2 = 2132017376;

  public static final int stringLowerE2 = 2132017377;

  public static final int stringLowerF2 = 2132017378;

  public static final int stringLowerG2 = 2132017379;

  public static final int stringLowerH2 = 2132017380;

  public static final int stringLowerI2 = 2132017381;

  public static final int stringLowerJ2 = 2132017382;

  public static final int stringLowerK2 = 2132017383;

  public static final int stringLowerL2 = 2132017384;

  public static final int stringLowerM2 = 2132017385;

  public static final int stringLowerN2 = 2132017386;

  public static final int stringLowerO2 = 2132017387;

  public static final int stringLowerP2 = 2132017388;

  public static final int stringLowerQ2 = 2132017389;

  public static final int stringLowerR2 = 2132017390;

  public static final int stringLowerS2 = 2132017391;

  public static final int stringLowerT2 = 2132017392;

  public static final int stringLowerU2 = 2132017393;

  public static final int stringLowerV2 = 2132017394;

  public static final int stringLowerW2 = 2132017395;

  public static final int stringLowerX2 = 2132017396;

  public static final int stringLowerY2 = 2132017399;

  public static final int stringLowerZ2 = 2132017400;

  /**
   * Only two suffix-3 fields exist, both lower-case: stringLowerA3 is 2132017429, one above
   * stringUpperZ2, and stringLowerB3 is 2132017431, the largest literal in the class. No two
   * literal fields share a value, so all of them can appear together as case labels in one switch.
   */
  public static final int stringLowerA3 = 2132017429;

  public static final int stringLowerB3 = 2132017431;

  /**
   * From here to the end, each field copies a field of R.string rather than holding a literal. Its
   * value changes with R.string, and nothing here fixes where it falls relative to the literal
   * ranges above. Removing the matching R.string entry breaks compilation of this class.
   */
  public static final int setupErrorMessage = R.string.setupErrorMessage;

  public static final int primaryErrorActionText = R.string.primaryErrorActionText;

  public static final int secondaryErrorActionText = R.string.secondaryErrorActionText;

  public static final int genericErrorMessage = R.string.genericErrorMessage;

  public static final int accessDeniedMessage = R.string.accessDeniedMessage;

  public static final int documentAvailable = R.string.documentAvailable;

  public static final int documentFailedUploading = R.string.documentFailedUploading;

  public static final int documentUploading = R.string.documentUploading;

  public static final int documentNotAvailable = R.string.documentNotAvailable;

  public static final int documentDuplicate = R.string.documentDuplicate;

  public static final int documentSizeExceeded = R.string.documentSizeExceeded;

  public static final int documentRejected = R.string.documentRejected;

  /**
   * The loader fields are declared as a title followed by its numbered subtitles: the first title
   * before phases 1 to 3, the second before 4 to 6, and the accent title before 7 and 8. This
   * order is the only grouping the class records.
   */
  public static final int loader_title_first = R.string.loader_title_first;

  public static final int loader_subtitle_phase_1 = R.string.loader_subtitle_phase_1;

  public static final int loader_subtitle_phase_2 = R.string.loader_subtitle_phase_2;

  public static final int loader_subtitle_phase_3 = R.string.loader_subtitle_phase_3;

  public static final int loader_title_second = R.string.loader_title_second;

  public static final int loader_subtitle_phase_4 = R.string.loader_subtitle_phase_4;

  public static final int loader_subtitle_phase_5 = R.string.loader_subtitle_phase_5;

  public static final int loader_subtitle_phase_6 = R.string.loader_subtitle_phase_6;

  public static final int loader_title_accent = R.string.loader_title_accent;

  public static final int loader_subtitle_phase_7 = R.string.loader_subtitle_phase_7;

  public static final int loader_subtitle_phase_8 = R.string.loader_subtitle_phase_8;
}
