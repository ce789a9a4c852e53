package com.talbetec.chouse.view.sub;

import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.chouse.format.SMSPtData;

import java.util.ArrayList;

/**
 * Turns one SMS body into an amount and a description stored in an SMSPtData. The number passed to
 * getPetternData selects the message layout to apply.
 */
public class SMSPattern {
/*
 * Integer constants, each named NUM_ followed by its value.
 */
    /**
     * Each constant is a public static final int set from a literal, so Java inlines it into every
     * class that reads it. If a value here changes, any class compiled against the old value keeps
     * it until that class is recompiled too. These constants can also serve as switch case labels.
     */
    public static final int NUM_0 = 0;
    public static final int NUM_1 = 1;
    public static final int NUM_2 = 2;
    public static final int NUM_3 = 3;
    public static final int NUM_4 = 4;
    public static final int NUM_5 = 5;
    public static final int NUM_6 = 6;
    public static final int NUM_7 = 7;
    /**
     * The run from NUM_0 ends at 7. The next run starts at 10 and climbs in steps of one up to 75,
     * which gives 75 - 10 + 1 = 66 values.
     */
    public static final int NUM_10 = 10;
    public static final int NUM_11 = 11;
    public static final int NUM_12 = 12;
    public static final int NUM_13 = 13;
    public static final int NUM_14 = 14;
    public static final int NUM_15 = 15;
    public static final int NUM_16 = 16;
    public static final int NUM_17 = 17;
    public static final int NUM_18 = 18;
    public static final int NUM_19 = 19;
    public static final int NUM_20 = 20;
    public static final int NUM_21 = 21;
    public static final int NUM_22 = 22;
    public static final int NUM_23 = 23;
    public static final int NUM_24 = 24;
    public static final int NUM_25 = 25;
    public static final int NUM_26 = 26;
    public static final int NUM_27 = 27;
    public static final int NUM_28 = 28;
    public static final int NUM_29 = 29;
    public static final int NUM_30 = 30;
    public static final int NUM_31 = 31;
    public static final int NUM_32 = 32;
    public static final int NUM_33 = 33;
    public static final int NUM_34 = 34;
    public static final int NUM_35 = 35;
    public static final int NUM_36 = 36;
    public static final int NUM_37 = 37;
    public static final int NUM_38 = 38;
    public static final int NUM_39 = 39;
    public static final int NUM_40 = 40;
    public static final int NUM_41 = 41;
    public static final int NUM_42 = 42;
    public static final int NUM_43 = 43;
    public static final int NUM_44 = 44;
    public static final int NUM_45 = 45;
    public static final int NUM_46 = 46;
    public static final int NUM_47 = 47;
    public static final int NUM_48 = 48;
    public static final int NUM_49 = 49;
    public static final int NUM_50 = 50;
    public static final int NUM_51 = 51;
    public static final int NUM_52 = 52;
    public static final int NUM_53 = 53;
    public static final int NUM_54 = 54;
    public static final int NUM_55 = 55;
    public static final int NUM_56 = 56;
    public static final int NUM_57 = 57;
    public static final int NUM_58 = 58;
    public static final int NUM_59 = 59;
    public static final int NUM_60 = 60;
    public static final int NUM_61 = 61;
    public static final int NUM_62 = 62;
    public static final int NUM_63 = 63;
    public static final int NUM_64 = 64;
    public static final int NUM_65 = 65;
    public static final int NUM_66 = 66;
    public static final int NUM_67 = 67;
    public static final int NUM_68 = 68;
    public static final int NUM_69 = 69;
    public static final int NUM_70 = 70;
    public static final int NUM_71 = 71;
    public static final int NUM_72 = 72;
    public static final int NUM_73 = 73;
    public static final int NUM_74 = 74;
    public static final int NUM_75 = 75;
    /**
     * This run climbs in steps of one from 100 to 399, which gives 399 - 100 + 1 = 300 values.
     */
    public static final int NUM_100 = 100;
    public static final int NUM_101 = 101;
    public static final int NUM_102 = 102;
    public static final int NUM_103 = 103;
    public static final int NUM_104 = 104;
    public static final int NUM_105 = 105;
    public static final int NUM_106 = 106;
    public static final int NUM_107 = 107;
    public static final int NUM_108 = 108;
    public static final int NUM_109 = 109;
    public static final int NUM_110 = 110;
    public static final int NUM_111 = 111;
    public static final int NUM_112 = 112;
    public static final int NUM_113 = 113;
    public static final int NUM_114 = 114;
    public static final int NUM_115 = 115;
    public static final int NUM_116 = 116;
    public static final int NUM_117 = 117;
    public static final int NUM_118 = 118;
    public static final int NUM_119 = 119;
    public static final int NUM_120 = 120;
    public static final int NUM_121 = 121;
    public static final int NUM_122 = 122;
    public static final int NUM_123 = 123;
    public static final int NUM_124 = 124;
    public static final int NUM_125 = 125;
    public static final int NUM_126 = 126;
    public static final int NUM_127 = 127;
    public static final int NUM_128 = 128;
    public static final int NUM_129 = 129;
    public static final int NUM_130 = 130;
    public static final int NUM_131 = 131;
    public static final int NUM_132 = 132;
    public static final int NUM_133 = 133;
    public static final int NUM_134 = 134;
    public static final int NUM_135 = 135;
    public static final int NUM_136 = 136;
    public static final int NUM_137 = 137;
    public static final int NUM_138 = 138;
    public static final int NUM_139 = 139;
    public static final int NUM_140 = 140;
    public static final int NUM_141 = 141;
    public static final int NUM_142 = 142;
    public static final int NUM_143 = 143;
    public static final int NUM_144 = 144;
    public static final int NUM_145 = 145;
    public static final int NUM_146 = 146;
    public static final int NUM_147 = 147;
    public static final int NUM_148 = 148;
    public static final int NUM_149 = 149;
    public static final int NUM_150 = 150;
    public static final int NUM_151 = 151;
    public static final int NUM_152 = 152;
    public static final int NUM_153 = 153;
    public static final int NUM_154 = 154;
    public static final int NUM_155 = 155;
    public static final int NUM_156 = 156;
    public static final int NUM_157 = 157;
    public static final int NUM_158 = 158;
    public static final int NUM_159 = 159;
    public static final int NUM_160 = 160;
    public static final int NUM_161 = 161;
    public static final int NUM_162 = 162;
    public static final int NUM_163 = 163;
    public static final int NUM_164 = 164;
    public static final int NUM_165 = 165;
    public static final int NUM_166 = 166;
    public static final int NUM_167 = 167;
    public static final int NUM_168 = 168;
    public static final int NUM_169 = 169;
    public static final int NUM_170 = 170;
    public static final int NUM_171 = 171;
    public static final int NUM_172 = 172;
    public static final int NUM_173 = 173;
    public static final int NUM_174 = 174;
    public static final int NUM_175 = 175;
    public static final int NUM_176 = 176;
    public static final int NUM_177 = 177;
    public static final int NUM_178 = 178;
    public static final int NUM_179 = 179;
    public static final int NUM_180 = 180;
    public static final int NUM_181 = 181;
    public static final int NUM_182 = 182;
    public static final int NUM_183 = 183;
    public static final int NUM_184 = 184;
    public static final int NUM_185 = 185;
    public static final int NUM_186 = 186;
    public static final int NUM_187 = 187;
    public static final int NUM_188 = 188;
    public static final int NUM_189 = 189;
    public static final int NUM_190 = 190;
    public static final int NUM_191 = 191;
    public static final int NUM_192 = 192;
    public static final int NUM_193 = 193;
    public static final int NUM_194 = 194;
    public static final int NUM_195 = 195;
    public static final int NUM_196 = 196;
    public static final int NUM_197 = 197;
    public static final int NUM_198 = 198;
    public static final int NUM_199 = 199;
    public static final int NUM_200 = 200;
    public static final int NUM_201 = 201;
    public static final int NUM_202 = 202;
    public static final int NUM_203 = 203;
    public static final int NUM_204 = 204;
    public static final int NUM_205 = 205;
    public static final int NUM_206 = 206;
    public static final int NUM_207 = 207;
    public static final int NUM_208 = 208;
    public static final int NUM_209 = 209;
    public static final int NUM_210 = 210;
    public static final int NUM_211 = 211;
    public static final int NUM_212 = 212;
    public static final int NUM_213 = 213;
    public static final int NUM_214 = 214;
    public static final int NUM_215 = 215;
    public static final int NUM_216 = 216;
    public static final int NUM_217 = 217;
    public static final int NUM_218 = 218;
    public static final int NUM_219 = 219;
    public static final int NUM_220 = 220;
    public static final int NUM_221 = 221;
    public static final int NUM_222 = 222;
    public static final int NUM_223 = 223;
    public static final int NUM_224 = 224;
    public static final int NUM_225 = 225;
    public static final int NUM_226 = 226;
    public static final int NUM_227 = 227;
    public static final int NUM_228 = 228;
    public static final int NUM_229 = 229;
    public static final int NUM_230 = 230;
    public static final int NUM_231 = 231;
    public static final int NUM_232 = 232;
    public static final int NUM_233 = 233;
    public static final int NUM_234 = 234;
    public static final int NUM_235 = 235;
    public static final int NUM_236 = 236;
    public static final int NUM_237 = 237;
    public static final int NUM_238 = 238;
    public static final int NUM_239 = 239;
    public static final int NUM_240 = 240;
    public static final int NUM_241 = 241;
    public static final int NUM_242 = 242;
    public static final int NUM_243 = 243;
    public static final int NUM_244 = 244;
    public static final int NUM_245 = 245;
    public static final int NUM_246 = 246;
    public static final int NUM_247 = 247;
    public static final int NUM_248 = 248;
    public static final int NUM_249 = 249;
    public static final int NUM_250 = 250;
    public static final int NUM_251 = 251;
    public static final int NUM_252 = 252;
    public static final int NUM_253 = 253;
    public static final int NUM_254 = 254;
    public static final int NUM_255 = 255;
    public static final int NUM_256 = 256;
    public static final int NUM_257 = 257;
    public static final int NUM_258 = 258;
    public static final int NUM_259 = 259;
    public static final int NUM_260 = 260;
    public static final int NUM_261 = 261;
    public static final int NUM_262 = 262;
    public static final int NUM_263 = 263;
    public static final int NUM_264 = 264;
    public static final int NUM_265 = 265;
    public static final int NUM_266 = 266;
    public static final int NUM_267 = 267;
    public static final int NUM_268 = 268;
    public static final int NUM_269 = 269;
    public static final int NUM_270 = 270;
    public static final int NUM_271 = 271;
    public static final int NUM_272 = 272;
    public static final int NUM_273 = 273;
    public static final int NUM_274 = 274;
    public static final int NUM_275 = 275;
    public static final int NUM_276 = 276;
    public static final int NUM_277 = 277;
    public static final int NUM_278 = 278;
    public static final int NUM_279 = 279;
    public static final int NUM_280 = 280;
    public static final int NUM_281 = 281;
    public static final int NUM_282 = 282;
    public static final int NUM_283 = 283;
    public static final int NUM_284 = 284;
    public static final int NUM_285 = 285;
    public static final int NUM_286 = 286;
    public static final int NUM_287 = 287;
    public static final int NUM_288 = 288;
    public static final int NUM_289 = 289;
    public static final int NUM_290 = 290;
    public static final int NUM_291 = 291;
    public static final int NUM_292 = 292;
    public static final int NUM_293 = 293;
    public static final int NUM_294 = 294;
    public static final int NUM_295 = 295;
    public static final int NUM_296 = 296;
    public static final int NUM_297 = 297;
    public static final int NUM_298 = 298;
    public static final int NUM_299 = 299;
    public static final int NUM_300 = 300;
    public static final int NUM_301 = 301;
    public static final int NUM_302 = 302;
    public static final int NUM_303 = 303;
    public static final int NUM_304 = 304;
    public static final int NUM_305 = 305;
    public static final int NUM_306 = 306;
    public static final int NUM_307 = 307;
    public static final int NUM_308 = 308;
    public static final int NUM_309 = 309;
    public static final int NUM_310 = 310;
    public static final int NUM_311 = 311;
    public static final int NUM_312 = 312;
    public static final int NUM_313 = 313;
    public static final int NUM_314 = 314;
    public static final int NUM_315 = 315;
    public static final int NUM_316 = 316;
    public static final int NUM_317 = 317;
    public static final int NUM_318 = 318;
    public static final int NUM_319 = 319;
    public static final int NUM_320 = 320;
    public static final int NUM_321 = 321;
    public static final int NUM_322 = 322;
    public static final int NUM_323 = 323;
    public static final int NUM_324 = 324;
    public static final int NUM_325 = 325;
    public static final int NUM_326 = 326;
    public static final int NUM_327 = 327;
    public static final int NUM_328 = 328;
    public static final int NUM_329 = 329;
    public static final int NUM_330 = 330;
    public static final int NUM_331 = 331;
    public static final int NUM_332 = 332;
    public static final int NUM_333 = 333;
    public static final int NUM_334 = 334;
    public static final int NUM_335 = 335;
    public static final int NUM_336 = 336;
    public static final int NUM_337 = 337;
    public static final int NUM_338 = 338;
    public static final int NUM_339 = 339;
    public static final int NUM_340 = 340;
    public static final int NUM_341 = 341;
    public static final int NUM_342 = 342;
    public static final int NUM_343 = 343;
    public static final int NUM_344 = 344;
    public static final int NUM_345 = 345;
    public static final int NUM_346 = 346;
    public static final int NUM_347 = 347;
    public static final int NUM_348 = 348;
    public static final int NUM_349 = 349;
    public static final int NUM_350 = 350;
    public static final int NUM_351 = 351;
    public static final int NUM_352 = 352;
    public static final int NUM_353 = 353;
    public static final int NUM_354 = 354;
    public static final int NUM_355 = 355;
    public static final int NUM_356 = 356;
    public static final int NUM_357 = 357;
    public static final int NUM_358 = 358;
    public static final int NUM_359 = 359;
    public static final int NUM_360 = 360;
    public static final int NUM_361 = 361;
    public static final int NUM_362 = 362;
    public static final int NUM_363 = 363;
    public static final int NUM_364 = 364;
    public static final int NUM_365 = 365;
    public static final int NUM_366 = 366;
    public static final int NUM_367 = 367;
    public static final int NUM_368 = 368;
    public static final int NUM_369 = 369;
    public static final int NUM_370 = 370;
    public static final int NUM_371 = 371;
    public static final int NUM_372 = 372;
    public static final int NUM_373 = 373;
    public static final int NUM_374 = 374;
    public static final int NUM_375 = 375;
    public static final int NUM_376 = 376;
    public static final int NUM_377 = 377;
    public static final int NUM_378 = 378;
    public static final int NUM_379 = 379;
    public static final int NUM_380 = 380;
    public static final int NUM_381 = 381;
    public static final int NUM_382 = 382;
    public static final int NUM_383 = 383;
    public static final int NUM_384 = 384;
    public static final int NUM_385 = 385;
    public static final int NUM_386 = 386;
    public static final int NUM_387 = 387;
    public static final int NUM_388 = 388;
    public static final int NUM_389 = 389;
    public static final int NUM_390 = 390;
    public static final int NUM_391 = 391;
    public static final int NUM_392 = 392;
    public static final int NUM_393 = 393;
    public static final int NUM_394 = 394;
    public static final int NUM_395 = 395;
    public static final int NUM_396 = 396;
    public static final int NUM_397 = 397;
    public static final int NUM_398 = 398;
    public static final int NUM_399 = 399;
    /**
     * The last run climbs in steps of one from 500 to 660, which gives 660 - 500 + 1 = 161 values.
     * Across all four runs this block holds 8 + 66 + 300 + 161 = 535 constants.
     */
    public static final int NUM_500 = 500;
    public static final int NUM_501 = 501;
    public static final int NUM_502 = 502;
    public static final int NUM_503 = 503;
    public static final int NUM_504 = 504;
    public static final int NUM_505 = 505;
    public static final int NUM_506 = 506;
    public static final int NUM_507 = 507;
    public static final int NUM_508 = 508;
    public static final int NUM_509 = 509;
    public static final int NUM_510 = 510;
    public static final int NUM_511 = 511;
    public static final int NUM_512 = 512;
    public static final int NUM_513 = 513;
    public static final int NUM_514 = 514;
    public static final int NUM_515 = 515;
    public static final int NUM_516 = 516;
    public static final int NUM_517 = 517;
    public static final int NUM_518 = 518;
    public static final int NUM_519 = 519;
    public static final int NUM_520 = 520;
    public static final int NUM_521 = 521;
    public static final int NUM_522 = 522;
    public static final int NUM_523 = 523;
    public static final int NUM_524 = 524;
    public static final int NUM_525 = 525;
    public static final int NUM_526 = 526;
    public static final int NUM_527 = 527;
    public static final int NUM_528 = 528;
    public static final int NUM_529 = 529;
    public static final int NUM_530 = 530;
    public static final int NUM_531 = 531;
    public static final int NUM_532 = 532;
    public static final int NUM_533 = 533;
    public static final int NUM_534 = 534;
    public static final int NUM_535 = 535;
    public static final int NUM_536 = 536;
    public static final int NUM_537 = 537;
    public static final int NUM_538 = 538;
    public static final int NUM_539 = 539;
    public static final int NUM_540 = 540;
    public static final int NUM_541 = 541;
    public static final int NUM_542 = 542;
    public static final int NUM_543 = 543;
    public static final int NUM_544 = 544;
    public static final int NUM_545 = 545;
    public static final int NUM_546 = 546;
    public static final int NUM_547 = 547;
    public static final int NUM_548 = 548;
    public static final int NUM_549 = 549;
    public static final int NUM_550 = 550;
    public static final int NUM_551 = 551;
    public static final int NUM_552 = 552;
    public static final int NUM_553 = 553;
    public static final int NUM_554 = 554;
    public static final int NUM_555 = 555;
    public static final int NUM_556 = 556;
    public static final int NUM_557 = 557;
    public static final int NUM_558 = 558;
    public static final int NUM_559 = 559;
    public static final int NUM_560 = 560;
    public static final int NUM_561 = 561;
    public static final int NUM_562 = 562;
    public static final int NUM_563 = 563;
    public static final int NUM_564 = 564;
    public static final int NUM_565 = 565;
    public static final int NUM_566 = 566;
    public static final int NUM_567 = 567;
    public static final int NUM_568 = 568;
    public static final int NUM_569 = 569;
    public static final int NUM_570 = 570;
    public static final int NUM_571 = 571;
    public static final int NUM_572 = 572;
    public static final int NUM_573 = 573;
    public static final int NUM_574 = 574;
    public static final int NUM_575 = 575;
    public static final int NUM_576 = 576;
    public static final int NUM_577 = 577;
    public static final int NUM_578 = 578;
    public static final int NUM_579 = 579;
    public static final int NUM_580 = 580;
    public static final int NUM_581 = 581;
    public static final int NUM_582 = 582;
    public static final int NUM_583 = 583;
    public static final int NUM_584 = 584;
    public static final int NUM_585 = 585;
    public static final int NUM_586 = 586;
    public static final int NUM_587 = 587;
    public static final int NUM_588 = 588;
    public static final int NUM_589 = 589;
    public static final int NUM_590 = 590;
    public static final int NUM_591 = 591;
    public static final int NUM_592 = 592;
    public static final int NUM_593 = 593;
    public static final int NUM_594 = 594;
    public static final int NUM_595 = 595;
    public static final int NUM_596 = 596;
    public static final int NUM_597 = 597;
    public static final int NUM_598 = 598;
    public static final int NUM_599 = 599;
    public static final int NUM_600 = 600;
    public static final int NUM_601 = 601;
    public static final int NUM_602 = 602;
    public static final int NUM_603 = 603;
    public static final int NUM_604 = 604;
    public static final int NUM_605 = 605;
    public static final int NUM_606 = 606;
    public static final int NUM_607 = 607;
    public static final int NUM_608 = 608;
    public static final int NUM_609 = 609;
    public static final int NUM_610 = 610;
    public static final int NUM_611 = 611;
    public static final int NUM_612 = 612;
    public static final int NUM_613 = 613;
    public static final int NUM_614 = 614;
    public static final int NUM_615 = 615;
    public static final int NUM_616 = 616;
    public static final int NUM_617 = 617;
    public static final int NUM_618 = 618;
    public static final int NUM_619 = 619;
    public static final int NUM_620 = 620;
    public static final int NUM_621 = 621;
    public static final int NUM_622 = 622;
    public static final int NUM_623 = 623;
    public static final int NUM_624 = 624;
    public static final int NUM_625 = 625;
    public static final int NUM_626 = 626;
    public static final int NUM_627 = 627;
    public static final int NUM_628 = 628;
    public static final int NUM_629 = 629;
    public static final int NUM_630 = 630;
    public static final int NUM_631 = 631;
    public static final int NUM_632 = 632;
    public static final int NUM_633 = 633;
    public static final int NUM_634 = 634;
    public static final int NUM_635 = 635;
    public static final int NUM_636 = 636;
    public static final int NUM_637 = 637;
    public static final int NUM_638 = 638;
    public static final int NUM_639 = 639;
    public static final int NUM_640 = 640;
    public static final int NUM_641 = 641;
    public static final int NUM_642 = 642;
    public static final int NUM_643 = 643;
    public static final int NUM_644 = 644;
    public static final int NUM_645 = 645;
    public static final int NUM_646 = 646;
    public static final int NUM_647 = 647;
    public static final int NUM_648 = 648;
    public static final int NUM_649 = 649;
    public static final int NUM_650 = 650;
    public static final int NUM_651 = 651;
    public static final int NUM_652 = 652;
    public static final int NUM_653 = 653;
    public static final int NUM_654 = 654;
    public static final int NUM_655 = 655;
    public static final int NUM_656 = 656;
    public static final int NUM_657 = 657;
    public static final int NUM_658 = 658;
    public static final int NUM_659 = 659;
    public static final int NUM_660 = 660;

/*
 * Numeric constants and string pattern tables used for matching SMS message text.
 */

	/**
	 * Each NUM_ constant equals the number in its name, so changing a value breaks that match. The
	 * runs 8-9, 76-99, 800-810, 900-940 and 999 complete the runs above, leaving 400-499, 661-799,
	 * 811-899 and 941-998 unused.
	 */
	public static final int NUM_8 = 8;
	public static final int NUM_9 = 9;	
	public static final int NUM_76 = 76;	
	public static final int NUM_77 = 77;
	public static final int NUM_78 = 78;
	public static final int NUM_79 = 79;
	public static final int NUM_80 = 80;
	public static final int NUM_81 = 81;
	public static final int NUM_82 = 82;
	public static final int NUM_83 = 83;
	public static final int NUM_84 = 84;
	public static final int NUM_85 = 85;
	public static final int NUM_86 = 86;
	public static final int NUM_87 = 87;
	public static final int NUM_88 = 88;
	public static final int NUM_89 = 89;
	public static final int NUM_90 = 90;
	public static final int NUM_91 = 91;
	public static final int NUM_92 = 92;
	public static final int NUM_93 = 93;
	public static final int NUM_94 = 94;
	public static final int NUM_95 = 95;
	public static final int NUM_96 = 96;
	public static final int NUM_97 = 97;
	public static final int NUM_98 = 98;
	public static final int NUM_99 = 99;
	public static final int NUM_800 = 800;
	public static final int NUM_801 = 801;
	public static final int NUM_802 = 802;
	public static final int NUM_803 = 803;
	public static final int NUM_804 = 804;
	public static final int NUM_805 = 805;
	public static final int NUM_806 = 806;
	public static final int NUM_807 = 807;
	public static final int NUM_808 = 808;
	public static final int NUM_809 = 809;
	public static final int NUM_810 = 810;
	public static final int NUM_900 = 900;
	public static final int NUM_901 = 901;
	public static final int NUM_902 = 902;
	public static final int NUM_903 = 903;
	public static final int NUM_904 = 904;
	public static final int NUM_905 = 905;
	public static final int NUM_906 = 906;
	public static final int NUM_907 = 907;
	public static final int NUM_908 = 908;
	public static final int NUM_909 = 909;
	public static final int NUM_910 = 910;
	public static final int NUM_911 = 911;
	public static final int NUM_912 = 912;
	public static final int NUM_913 = 913;
	public static final int NUM_914 = 914;
	public static final int NUM_915 = 915;
	public static final int NUM_916 = 916;
	public static final int NUM_917 = 917;
	public static final int NUM_918 = 918;
	public static final int NUM_919 = 919;
	public static final int NUM_920 = 920;
	public static final int NUM_921 = 921;
	public static final int NUM_922 = 922;
	public static final int NUM_923 = 923;
	public static final int NUM_924 = 924;
	public static final int NUM_925 = 925;
	public static final int NUM_926 = 926;
	public static final int NUM_927 = 927;
	public static final int NUM_928 = 928;
	public static final int NUM_929 = 929;
	public static final int NUM_930 = 930;
	public static final int NUM_931 = 931;
	public static final int NUM_932 = 932;
	public static final int NUM_933 = 933;
	public static final int NUM_934 = 934;
	public static final int NUM_935 = 935;
	public static final int NUM_936 = 936;
	public static final int NUM_937 = 937;
	public static final int NUM_938 = 938;
	public static final int NUM_939 = 939;
	public static final int NUM_940 = 940;
	public static final int NUM_999 = 999;	
	/**
	 * This is not final and has no initializer, so it stays null until some code assigns it. Every
	 * reader shares the one list.
	 * Null until init() runs. Each init() call assigns a new list, so a reference taken before a
	 * later call still points at the old list.
	 */
	public static ArrayList<Pattern> arrPattern;

	/**
	 * Each table is an ordered list of literal fragments. Position matters, because removing or
	 * reordering an entry shifts every later index. Tables that share a first entry differ only in
	 * their later fragments.
	 * Token order is kept as written in every array, and a fragment may repeat within one array
	 * (PATTERN_019 and PATTERN_020 each list "원" twice). Sorting or deduplicating an array changes
	 * what is passed to Pattern.
	 */
	public static final String[] PATTERN_000 = {
		"기업BC(", 
		"님.", 
		"원.누적금액", 
		"원."};
	/**
	 * The trailing space in "님 " is part of the literal. The other arrays use "님" without it, so
	 * the two are different tokens.
	 */
	public static final String[] PATTERN_001 = {
		"신한카드", 
		"님 ", 
		"원"};
	/**
	 * PATTERN_002's first token is contained in the first tokens of PATTERN_003 and PATTERN_017.
	 * Any text holding either of those also holds this one.
	 */
	public static final String[] PATTERN_002 = {
		"KB국민", 
		"님", 
		"/", 
		":", 
		"원"};
	/**
	 * PATTERN_003's first token is in turn a prefix of PATTERN_017's first token.
	 */
	public static final String[] PATTERN_003 = {
		"[KB국민", 
		"님", 
		"교통대금", 
		"원"};
	/**
	 * PATTERN_000 and PATTERN_004 differ only in their first token; their three trailing tokens
	 * are identical.
	 */
	public static final String[] PATTERN_004 = {
		"KBBC", 
		"님.", 
		"원.누적금액", 
		"원."};
	/**
	 * PATTERN_005, PATTERN_011, PATTERN_012 and PATTERN_013 share their first two tokens and are
	 * told apart only by the third.
	 */
	public static final String[] PATTERN_005 = {
		"[체크", 
		"원", 
		"NH카드", 
		"님"};
	public static final String[] PATTERN_006 = {
		"[현대", 
		"님", 
		"원"};
	public static final String[] PATTERN_007 = {
		"롯데", 
		"(", 
		"원", 
		"누적"};
	/**
	 * PATTERN_008's first token is contained in the first tokens of PATTERN_001, PATTERN_023 and
	 * PATTERN_024. Text that holds any of those also holds this one.
	 */
	public static final String[] PATTERN_008 = {
		"신한", 
		"/", 
		":", 
		"원", 
		"잔액"};
	/**
	 * PATTERN_010's three entries are the first three of PATTERN_009. Any text containing
	 * PATTERN_009's fragments therefore also contains PATTERN_010's.
	 * PATTERN_010 is PATTERN_009 without its last token. Id 9 is registered before id 10, so a
	 * walk over arrPattern in list order reaches the longer list first.
	 */
	public static final String[] PATTERN_009 = {
		"삼성카드", 
		"님", 
		"원", 
		"누적"};
	public static final String[] PATTERN_010 = {
		"삼성카드", 
		"님", 
		"원"};
	public static final String[] PATTERN_011 = {
		"[체크", 
		"원", 
		"우리카드", 
		"님"};
	public static final String[] PATTERN_012 = {
		"[체크", 
		"원", 
		"SC은행BC", 
		"님"};
	public static final String[] PATTERN_013 = {
		"[체크", 
		"원", 
		"기업BC", 
		"님"};
	public static final String[] PATTERN_014 = {
		"수협체크", 
		"님", 
		"원"};
	public static final String[] PATTERN_015 = {
		"외환카드", 
		"님", 
		"원"};
	public static final String[] PATTERN_016 = {
		"KB체크", 
		"님", 
		"원"};
	public static final String[] PATTERN_017 = {
		"[KB국민카드]", 
		"님", 
		"일", 
		"원"};
	/**
	 * Like PATTERN_020, 022 and 060, this table opens with a bare "[". The first entry alone does
	 * not tell these tables apart; the third entry carries the distinguishing text.
	 * PATTERN_018, PATTERN_020, PATTERN_022 and PATTERN_028 open with a bare "[". They are told
	 * apart only from the second token on.
	 */
	public static final String[] PATTERN_018 = {
		"[", 
		"원", 
		"NH기업", 
		"님"};
	/**
	 * The repeated "원" is its own element and counts toward the table's length, as in PATTERN_037
	 * and PATTERN_042.
	 */
	public static final String[] PATTERN_019 = {
		"NH카드", 
		"원", 
		"님", 
		"원"};
	public static final String[] PATTERN_020 = {
		"[", 
		"원", 
		"NH카드", 
		"님", 
		"원"};
	public static final String[] PATTERN_021 = {
		"경남BC", 
		"님", 
		"(", 
		")", 
		"원"};
	public static final String[] PATTERN_022 = {
		"[", 
		"원", 
		"경남BC", 
		"님"};
	public static final String[] PATTERN_023 = {
		"신한체크", 
		"/", 
		":", 
		"원"};
	/**
	 * Starts with the same token as PATTERN_001 but continues with "/" and ":" instead of "님 ".
	 */
	public static final String[] PATTERN_024 = {
		"신한카드", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_025 = {
		"하나체크", 
		"님", 
		"/", 
		":", 
		"원", 
		"승인"};
	public static final String[] PATTERN_026 = {
		"하나(", 
		"님", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_027 = {
		"우리카드", 
		"님", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_028 = {
		"[", 
		"우리카드", 
		"님", 
		"/", 
		":"};
	public static final String[] PATTERN_029 = {
		"롯데카드", 
		"님", 
		"원", 
		"/", 
		":"};
	public static final String[] PATTERN_030 = {
		"KEB하나", 
		"원", 
		"사용가능액"};
	public static final String[] PATTERN_031 = {
		"씨티카드", 
		"님", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_032 = {
		"농협BC", 
		"님", 
		"/", 
		":", 
		"원."};
	public static final String[] PATTERN_033 = {
		"기업BC(", 
		"님", 
		"원.", 
		"적립예정"};
	public static final String[] PATTERN_034 = {
		"신한카드해외승인", 
		"님", 
		"KRW"};
	public static final String[] PATTERN_035 = {
		"하나카드(", 
		"님", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_036 = {
		"삼성가족카드", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_037 = {
		"SC은행BC(", 
		"/", 
		":", 
		"원", 
		"원"};
	public static final String[] PATTERN_038 = {
		"KEB하나", 
		"님", 
		"원", 
		"누적"};
	public static final String[] PATTERN_039 = {
		"KEB하나", 
		"체크", 
		"원", 
		"/", 
		":"};
	public static final String[] PATTERN_040 = {
		"[gseshop.]", 
		"원", 
		"/", 
		":"};
	public static final String[] PATTERN_041 = {
		"경남BC", 
		"님.", 
		"원.누적금액", 
		"원."};
	public static final String[] PATTERN_042 = {
		"MG체크카드", 
		"님", 
		"원", 
		"원", 
		"/", 
		":"};
	public static final String[] PATTERN_043 = {
		"KB듀얼체크", 
		"님", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_044 = {
		"[KB국민체크", 
		"님", 
		"원", 
		"사용"};
	public static final String[] PATTERN_045 = {
		"KB국민", 
		"님", 
		"/", 
		"결제금액", 
		"원."};
	public static final String[] PATTERN_046 = {
		"(삼성체크", 
		"/", 
		":", 
		"원", 
		"사용"};
	public static final String[] PATTERN_047 = {
		"신협카드", 
		"/", 
		":", 
		"님", 
		"원", 
		"잔액"};
	public static final String[] PATTERN_048 = {
		"[coupang_", 
		"원", 
		"결제완료", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_049 = {
		"[한화투자", 
		"/", 
		":", 
		"원", 
		"잔액"};
	/**
	 * PATTERN_050 differs from PATTERN_000 only by the space after "원." in its third entry, and
	 * PATTERN_051 splits that entry in two, so the three tables are not interchangeable.
	 */
	public static final String[] PATTERN_050 = {
		"기업BC(", 
		"님.", 
		"원. 누적금액", 
		"원."};
	public static final String[] PATTERN_051 = {
		"기업BC(", 
		"님.", 
		"원.", 
		"누적금액", 
		"원."};
	public static final String[] PATTERN_052 = {
		"현대카드)", 
		"원", 
		"일", 
		"결제예정", 
		"/"};
	public static final String[] PATTERN_053 = {
		"[현대백화점카드", 
		"/", 
		":", 
		"원", 
		"승인"};
	public static final String[] PATTERN_054 = {
		"[신한체크", 
		"월", 
		"이용대금", 
		"원", 
		"인출예정"};
	public static final String[] PATTERN_055 = {
		"신한BC(", 
		"님.", 
		"원.", 
		"누적금액", 
		"원."};
	public static final String[] PATTERN_056 = {
		"(티몬", 
		"원", 
		"결제완료", 
		"잔여한도", 
		"원"};
	public static final String[] PATTERN_057 = {
		"[CJ오쇼핑", 
		"]", 
		"[", 
		"]", 
		"원/"};
	public static final String[] PATTERN_058 = {
		"씨티카드", 
		"/", 
		":", 
		"[KRW]", 
		"누계"};
	public static final String[] PATTERN_059 = {
		"[SSG.COM", 
		"▶상품명:", 
		"▶결제금액:", 
		"원"};
	public static final String[] PATTERN_060 = {
		"[", 
		"원", 
		"대구BC", 
		"님"};
	public static final String[] PATTERN_061 = {
		"[체크.승인]", 
		"원", 
		"우리(", 
		"님"};
	public static final String[] PATTERN_062 = {
		"NH카드", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_063 = {
		"[현대홈쇼핑]", 
		"원결제", 
		"잔여한도", 
		"[모빌리언스]"};
	public static final String[] PATTERN_064 = {
		"[유안타]", 
		"/", 
		":", 
		"***", 
		"잔액"};
	public static final String[] PATTERN_065 = {
		"[예스이십사]", 
		"원결제", 
		"잔여한도", 
		"[모빌리언스]"};
	public static final String[] PATTERN_066 = {
		"[삼성카드]", 
		"/", 
		":", 
		"원", 
		"감사합니다"};
	/**
	 * PATTERN_067 matches PATTERN_051 except that its last entry lacks the trailing period.
	 * PATTERN_068 has the same shape with a different first entry.
	 */
	public static final String[] PATTERN_067 = {
		"기업BC(", 
		"님.", 
		"원.", 
		"누적금액", 
		"원"};
	public static final String[] PATTERN_068 = {
		"대구BC(", 
		"님.", 
		"원.", 
		"누적금액", 
		"원"};
	public static final String[] PATTERN_069 = {
		"[삼성카드]", 
		"/", 
		"결제금액", 
		"원"};
	public static final String[] PATTERN_070 = {
		"[체크.승인]", 
		"원", 
		"농협BC(", 
		"님", 
		"원"};
	/**
	 * This is declared ahead of PATTERN_071. Each table's initializer uses only literals, so
	 * declaration order changes no value.
	 */
	public static final String[] PATTERN_072 = {
		"삼성카드승인", 
		"*", 
		"/", 
		":", 
		"원", 
		"누적"};
	public static final String[] PATTERN_071 = {
		"삼성카드가족", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_073 = {
		"제주카드(", 
		"*", 
		"원", 
		":", 
		"누적"};
	public static final String[] PATTERN_074 = {
		"광주카드(", 
		"*", 
		"님", 
		"원", 
		"/", 
		":"};
	public static final String[] PATTERN_075 = {
		"[체크.승인]", 
		"원", 
		"농협BC(", 
		"님", 
		"/", 
		":"};
	public static final String[] PATTERN_076 = {
		"외환카드", 
		"*", 
		"원", 
		"/", 
		":", 
		"가능액", 
		"원"};
	public static final String[] PATTERN_077 = {
		"[이마트 e카드]", 
		"님", 
		"원", 
		"누적:", 
		"원"};
	/**
	 * Registered under id 78 in init(). Like every id below 240, it sits at list index 78.
	 */
	public static final String[] PATTERN_078 = {
		"[JBCard]", 
		"원", 
		"/", 
		":"};
	public static final String[] PATTERN_079 = {
		"[일시불.승인]", 
		"원", 
		"농협BC(", 
		"님", 
		"/", 
		":"};
	public static final String[] PATTERN_080 = {
		"[삼성체크카드]", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_081 = {
		"[티몬페이]", 
		"NH카드", 
		"승인", 
		"/", 
		":", 
		"원"};
	public static final String[] PATTERN_082 = {
		"[삼성카드]", 
		"자동결제", 
		"/", 
		"원"};
	/**
	 * Each "\n" entry is a single newline character, so this table's fragments fall on separate
	 * lines of the text.
	 */
	public static final String[] PATTERN_083 = {
		"[삼성카드]", 
		"\n", 
		"교통", 
		"\n", 
		"사용합계", 
		"원"};
	public static final String[] PATTERN_084 = {
		"[일시불승인", 
		"원", 
		"NH카드(", 
		"님", 
		"/", 
		":"};
	public static final String[] PATTERN_085 = {
		"[체크승인", 
		"원", 
		"NH농협카드(", 
		"님", 
		"/", 
		":"};
	public static final String[] PATTERN_086 = {
		"삼성카드승인", 
		"*", 
		"/", 
		":", 
		"원", 
		"일시불"};
	public static final String[] PATTERN_087 = {
		"KDB산업은행(", 
		"님", 
		"원", 
		"계좌잔액", 
		"/", 
		":"};
	public static final String[] PATTERN_088 = {
		"JBcard", 
		"원", 
		"/", 
		":", 
		"누계", 
		"원"};
	public static final String[] PATTERN_089 = {
		"광주카드", 
		"님", 
		"/", 
		":", 
		"원", 
		"누적", 
		"원"};
	public static final String[] PATTERN_090 = {
		"[NH농협체크]", 
		"원", 
		"님", 
		"/", 
		":", 
		"잔액", 
		"원"};
	public static final String[] PATTERN_091 = {
		"부산BC(", 
		"님", 
		"/", 
		":", 
		"원.", 
		"누적금액", 
		"원"};
	public static final String[] PATTERN_092 = {
		"[일시불]", 
		"원", 
		"NH농협카드(", 
		"님", 
		"/", 
		":", 
		"누계", 
		"원"};
	public static final String[] PATTERN_093 = {
		"NH농협카드(", 
		"원", 
		"님", 
		"/", 
		":", 
		"누계", 
		"원"};
	public static final String[] PATTERN_094 = {
		"NH농협카드", 
		"님", 
		"/", 
		":", 
		"원", 
		"체크승인", 
		"적립예정"};
	public static final String[] PATTERN_095 = {
		"[일시불.승인", 
		"원.", 
		"기업BC(", 
		"님.", 
		"누적금액", 
		"원."};
	public static final String[] PATTERN_096 = {
		"[체크.승인", 
		"원", 
		"부산BC(", 
		"님", 
		"/", 
		":"};
	public static final String[] PATTERN_097 = {
		"[일시불승인", 
		"원", 
		"NH농협카드(", 
		"님", 
		"/", 
		":"};
	/**
	 * PATTERN_099's fifth entry is a prefix of PATTERN_098's, and the other entries are equal.
	 * Text containing PATTERN_098's fragments therefore also contains PATTERN_099's.
	 */
	public static final String[] PATTERN_098 = {
		"[일시불.승인", 
		"원", 
		"기업BC(", 
		"님", 
		"누적금액", 
		"원"};
	public static final String[] PATTERN_099 = {
		"[일시불.승인", 
		"원", 
		"기업BC(", 
		"님", 
		"누적", 
		"원"};

/*
 * Holds constant arrays of literal text fragments, numbered PATTERN_100 to PATTERN_193 with
 * no gaps. Each array is public static final, so the reference cannot be reassigned, but its
 * elements can still be overwritten by any caller, and such a write is seen by every later reader
 * of the same array.
 */



    /**
     * Element order and repeated entries are part of the data. Sorting, deduplicating or
     * reordering an array changes its length and which fragment sits at each index.
     */
    public static final String[] PATTERN_100 = {
            "하나카드(",
            "*",
            "님",
            "원",
            "/"
    };


    /**
     * The two "-" entries and the two ":" entries are separate elements. Collapsing them into one
     * shortens the array from seven entries to five.
     */
    public static final String[] PATTERN_101 = {
            "[G마켓",
            "-",
            "-",
            ":",
            ":",
            "Smile Pay 농협",
            "원"
    };


    /**
     * Apart from the first entry and the fifth, this array has the same fragments as PATTERN_103
     * and PATTERN_111, so an edit to the shared entries of one is not carried over to the others.
     */
    public static final String[] PATTERN_102 = {
            "[체크.승인",
            "원",
            "씨티BC(",
            "님",
            "통장잔액",
            "원"
    };


    public static final String[] PATTERN_103 = {
            "[일시불.승인",
            "원",
            "SC은행BC(",
            "님",
            "누적금액",
            "원"
    };


    public static final String[] PATTERN_104 = {
            "[구글]",
            "콘텐츠이용료",
            "원",
            "결제/당월누적금액",
            "원"
    };


    /**
     * This array differs from PATTERN_107 only in its first entry. The remaining five entries are
     * identical in both.
     */
    public static final String[] PATTERN_105 = {
            "(위메프)",
            "원",
            "결제완료",
            "/",
            "잔여한도",
            "원"
    };


    public static final String[] PATTERN_106 = {
            "[하나카드",
            "님",
            "일",
            "결제금액",
            "원",
            "하나은행"
    };


    public static final String[] PATTERN_107 = {
            "(스마일캣)",
            "원",
            "결제완료",
            "/",
            "잔여한도",
            "원"
    };


    public static final String[] PATTERN_108 = {
            "[애터미",
            "결제액",
            "원",
            "승인번호",
            "영수증"
    };


    /**
     * This array has the same first entry as PATTERN_100, including the open parenthesis, so the
     * two arrays cannot be told apart by that entry alone.
     */
    public static final String[] PATTERN_109 = {
            "하나카드(",
            "님",
            "총사용액은",
            "원입니다."
    };


    /**
     * Three separate "*" entries in a row, so this array has seven elements.
     */
    public static final String[] PATTERN_110 = {
            "KB국민체크(",
            "*",
            "*",
            "*",
            "님",
            "/",
            "원"
    };


    public static final String[] PATTERN_111 = {
            "[일시불.승인",
            "원",
            "신한BC(",
            "님",
            "누적",
            "원"
    };


    public static final String[] PATTERN_112 = {
            "[갤러리아카드",
            "/",
            ":",
            "원",
            "사용."
    };


    public static final String[] PATTERN_113 = {
            "경남BC",
            "님",
            "/",
            "결제금액",
            "원",
            "(",
            ")"
    };


    public static final String[] PATTERN_114 = {
            "[삼성가족카드",
            "자동결제",
            "/",
            "원"
    };


    public static final String[] PATTERN_115 = {
            "[일시불.승인",
            "원",
            "부산BC(",
            "님",
            "/",
            ":",
            "누적",
            "원"
    };


    public static final String[] PATTERN_116 = {
            "NH농협카드(",
            "원",
            "님",
            "/",
            ":"
    };


    public static final String[] PATTERN_117 = {
            "기업BC",
            "님",
            "/",
            "결제금액",
            "원",
            "(",
            ")"
    };


    /**
     * This array has the same six entries as PATTERN_186 except for the first, and the same
     * entries as PATTERN_129 from the third entry on, apart from the text in front of "BC(".
     */
    public static final String[] PATTERN_118 = {
            "[일시불.승인",
            "원",
            "SC은행BC",
            "님",
            "/",
            ":",
            "누적"
    };


    public static final String[] PATTERN_119 = {
            "[체크승인",
            "원",
            "NH농협기업(",
            "님",
            "/",
            ":"
    };


    public static final String[] PATTERN_120 = {
            "[Paynow",
            "KB국민카드",
            "/",
            ":",
            "원",
            "결제 완료"
    };

    public static final String[] PATTERN_121 = {
            "[현대카드",
            "님",
            "/",
            ":",
            "KRW",
            "해외정상승인"
    };

    public static final String[] PATTERN_122 = {
            "[매출접수",
            "원",
            "부산BC(",
            "님",
            "월",
            "일",
            "기준"
    };

    public static final String[] PATTERN_123 = {
            "[이마트 e카드",
            "님",
            "/",
            ":",
            "원",
            "(일시불)"
    };

    public static final String[] PATTERN_124 = {
            "SC은행BC(",
            "님",
            "/",
            ":",
            "원."
    };

    public static final String[] PATTERN_125 = {
            "[일시불승인",
            "원",
            "NH농협기업(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_126 = {
            "[체크.승인",
            "원",
            "신한BC(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_127 = {
            "[MG체크카드",
            "님",
            "원",
            "(",
            ")"
    };

    public static final String[] PATTERN_128 = {
            "승인번호",
            "결제창에 입력",
            "원",
            "정상결제",
            "[쿠팡]"
    };

    public static final String[] PATTERN_129 = {
            "[일시불.승인",
            "원",
            "기업BC(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_130 = {
            "[하나카드",
            "님",
            "원",
            "정상처리"
    };

    public static final String[] PATTERN_131 = {
            "[현대Hmall/주문완료]",
            "\n",
            "원",
            "\n"
    };

    public static final String[] PATTERN_132 = {
            "[현대홈쇼핑",
            "원",
            "배송예정",
            "적립"
    };

    public static final String[] PATTERN_133 = {
            "[삼성카드",
            "후불 하이패스",
            "요금합계",
            "원",
            "입니다"
    };

    public static final String[] PATTERN_134 = {
            "우체국",
            "님",
            "(",
            "*",
            "원",
            "승인",
            "/",
            ":"
    };

    public static final String[] PATTERN_135 = {
            "[일시불.승인",
            "원",
            "NHBC기업(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_136 = {
            "기업BC(",
            "님.",
            "/",
            ":",
            "개월.",
            "원."
    };

    public static final String[] PATTERN_137 = {
            "[KB캐피탈",
            "님",
            "/",
            "일",
            "결제금액",
            "원"
    };

    public static final String[] PATTERN_138 = {
            "NH농협카드",
            "님",
            "/",
            ":",
            "원",
            "예정."
    };

    public static final String[] PATTERN_139 = {
            "[일시불.승인",
            "원",
            "대구BC(",
            "/",
            ":"
    };

    public static final String[] PATTERN_140 = {
            "[매출접수",
            "원",
            "농협BC(",
            "님",
            "월",
            "일기준",
            "교통"
    };

    public static final String[] PATTERN_141 = {
            "[유안타증권",
            "승인",
            "님",
            "/",
            ":",
            "원",
            "잔액",
            "원"
    };

    public static final String[] PATTERN_142 = {
            "NH농협카드",
            "님",
            "월",
            "일",
            "결제금액",
            "원"
    };

    public static final String[] PATTERN_143 = {
            "(쿠팡",
            "원",
            "결제완료",
            "익월요금합산청구",
            "잔여한도",
            "원"
    };

    public static final String[] PATTERN_144 = {
            "현대카드m",
            "승인",
            "님",
            "원",
            "개월"
    };

    public static final String[] PATTERN_145 = {
            "[일시불",
            "원",
            "우리카드",
            "/",
            ":"
    };

    public static final String[] PATTERN_146 = {
            "씨티카드(",
            "님",
            "후불교통사용",
            "원",
            "/",
            "누계 반영"
    };

    public static final String[] PATTERN_147 = {
            "[매출접수",
            "원",
            "기업BC(",
            "님",
            "월",
            "일"
    };

    public static final String[] PATTERN_148 = {
            "신한법인승인",
            "/",
            ":",
            "원"
    };

    public static final String[] PATTERN_149 = {
            "삼성카드승인",
            "*",
            "/",
            ":",
            "원",
            "개월"
    };

    public static final String[] PATTERN_150 = {
            "롯데이용안내",
            "*",
            "원",
            "/",
            ":",
            "확인요망"
    };

    public static final String[] PATTERN_151 = {
            "[일시불",
            "원",
            "기업BC(",
            "법인",
            "/",
            ":"
    };

    public static final String[] PATTERN_152 = {
            "승인번호",
            "입력",
            "원",
            "정상결제",
            "[NHN티켓링크"
    };

    public static final String[] PATTERN_153 = {
            "[체크",
            "원",
            "NHBC기업(",
            "법인",
            "/",
            ":"
    };

    public static final String[] PATTERN_154 = {
            "웰컴저축체크(",
            "님",
            "/",
            ":",
            "원.",
            "일시불"
    };

    public static final String[] PATTERN_155 = {
            "[하나카드",
            "님",
            "/",
            ":",
            "원",
            "누적"
    };

    public static final String[] PATTERN_156 = {
            "우리카드",
            "*",
            "/",
            "원",
            "/",
            "계좌별금액"
    };

    public static final String[] PATTERN_157 = {
            "웰컴저축체크(",
            "님",
            "/",
            ":",
            "원",
            "계좌잔액"
    };

    public static final String[] PATTERN_158 = {
            "승인번호",
            "입력",
            "원",
            "정상결제",
            "[종합쇼핑몰옥션"
    };

    public static final String[] PATTERN_159 = {
            "신한",
            "카드번호",
            "님",
            "/",
            ":",
            "원"
    };

    public static final String[] PATTERN_160 = {
            "부산BC(",
            "님",
            "/",
            ":",
            "원.",
            "\n"
    };

    public static final String[] PATTERN_161 = {
            "하나카드(",
            "큐어넷주식",
            "일시불",
            "원",
            "/",
            ":"
    };

    public static final String[] PATTERN_162 = {
            "광주카드(",
            "일시불",
            "사용안내",
            "원,"
    };

    public static final String[] PATTERN_163 = {
            "신한해외승인",
            "(",
            "/",
            ":",
            "KRW",
            "누적"
    };

    public static final String[] PATTERN_164 = {
            "[티몬",
            "결제됩니다.",
            "[갤럭시아컴즈"
    };

    public static final String[] PATTERN_165 = {
            "KDB산업은행(",
            "님",
            "원.",
            "/",
            ":"
    };

    public static final String[] PATTERN_166 = {
            "(11번가쇼핑몰",
            "원",
            "결제완료",
            "익월요금합산청구",
            "잔여한도"
    };

    public static final String[] PATTERN_167 = {
            "삼성카드",
            "*",
            "/",
            ":",
            "원",
            "누적"
    };

    public static final String[] PATTERN_168 = {
            "[이마트 e카드]",
            "님",
            "원",
            "일시불",
            "누적",
            "원"
    };

    public static final String[] PATTERN_169 = {
            "[G마켓",
            "-",
            "-",
            ":",
            ":",
            "Smile Pay",
            "신한은행",
            "원",
            "결제완료"
    };

    public static final String[] PATTERN_170 = {
            "롯데카드",
            "님",
            "/",
            "원",
            "결제예정",
            "/"
    };

    public static final String[] PATTERN_171 = {
            "[씨티신세계카드",
            "결제하실",
            "총청구결제",
            "금액",
            "원"
    };

    public static final String[] PATTERN_172 = {
            "[동부증권",
            "카드승인",
            "님",
            "원",
            "출금가능액"
    };

    public static final String[] PATTERN_173 = {
            "[T store",
            "콘텐츠이용료",
            "원",
            "결제",
            "/",
            "당월누적금액",
            "원"
    };

    public static final String[] PATTERN_174 = {
            "[일시불",
            "원",
            "KBBC(",
            "님",
            "/",
            ":",
            "누적",
            "원"
    };

    public static final String[] PATTERN_175 = {
            "[신용전환",
            "원",
            "기업BC(",
            "님",
            "/",
            ":",
            "누적",
            "원"
    };

    public static final String[] PATTERN_176 = {
            "수협카드(",
            "님",
            "/",
            ":",
            "원"
    };

    public static final String[] PATTERN_177 = {
            "수협BC",
            "님",
            "결제금액",
            "원",
            "기준)",
            "잔여"
    };

    public static final String[] PATTERN_178 = {
            "[LG U+ 결제안내",
            "/",
            ":",
            "구글스토어",
            "원"
    };

    public static final String[] PATTERN_179 = {
            "[승인취소]",
            "원",
            "기업BC(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_180 = {
            "우리카드",
            "님",
            "/",
            "결제금액",
            "원",
            "입니다("
    };

    public static final String[] PATTERN_181 = {
            "[신한카드",
            "회원님의 ",
            "원",
            "정상승인",
            "되었습니다."
    };

    public static final String[] PATTERN_182 = {
            "[삼성카드",
            "매출취소",
            "/",
            "-",
            "원"
    };

    public static final String[] PATTERN_183 = {
            "(티머니",
            "원",
            "결제완료",
            "잔여한도",
            "원"
    };

    public static final String[] PATTERN_184 = {
            "[신한카드",
            "원",
            "/",
            "일",
            "취소"
    };

    public static final String[] PATTERN_185 = {
            "[일시불",
            "원",
            "씨티BC(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_186 = {
            "[체크",
            "원",
            "씨티BC(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_187 = {
            "[할부",
            "개월 승인",
            "원",
            "NH농협기업(",
            "님",
            "/",
            ":"
    };

    public static final String[] PATTERN_188 = {
            "JBcard",
            "원",
            "/",
            ":"
    };

    public static final String[] PATTERN_189 = {
            "KB국민카드",
            "님",
            "/",
            "원",
            "할인",
            "누적",
            "원"
    };

    public static final String[] PATTERN_190 = {
            "우리카드",
            "님",
            "/",
            "결제금액",
            "원",
            "기준",
            "잔여"
    };

    public static final String[] PATTERN_191 = {
            "[신한카드",
            "정상승인",
            "님",
            "/",
            "(",
            ")",
            "원"
    };

    public static final String[] PATTERN_192 = {
            "[SmilePay",
            "에서",
            "SmilePay",
            "으로",
            "원",
            "결제"
    };

    public static final String[] PATTERN_193 = {
            "[일시불",
            "원",
            "SC은행BC(",
            "/",
            ":"
    };



/*
 * Each array lists the literal text pieces of one kind of card or bank SMS. The first entry is the
 * sender or card tag. The rest are fragments such as "원" (won), "님" after the holder name, and "/"
 * and ":" from the date and time.
 */

    /**
     * "SmilePay" appears twice here, once inside the bracketed tag and once as its own entry. The
     * two are separate items.
     */
    public static final String[] PATTERN_194 = { "[SmilePay", "에서", "SmilePay", "로", "원", "결제" };
    public static final String[] PATTERN_195 = { "대구BC(", "님", "/", ":", "원." };
    public static final String[] PATTERN_196 = { "[갤러리아카드", "님", "/", ":", "원 사용"};
    public static final String[] PATTERN_197 = { "광주(", "님", "/", ":", "원", "누적" };
    public static final String[] PATTERN_198 = { "[LG U+ 휴대폰결제", "/", ":", "구글Play스토어", "원", "잔여한도", "원" };
    public static final String[] PATTERN_199 = { "[MY COMPANY", "승인", "님", "/", ":", "원", "일시불" };
    public static final String[] PATTERN_200 = { "[광주카드", "(신용", "님", "/", ":", "원", "일시불" };
    public static final String[] PATTERN_201 = { "삼성카드승인", "/", ":", "원", "개월" };
    public static final String[] PATTERN_202 = { "[광주카드", "(개인", "님", "/", "결제예정금액", "원", "입니다." };
    public static final String[] PATTERN_203 = { "[일시불","원", "NH농협기업(", "님", "/", ":", "누계" };
    /**
     * PATTERN_204 and PATTERN_207 to PATTERN_210 share the "[SmilePay" tag. They differ only in
     * the merchant and issuer entry, which keeps " / " with spaces inside one string.
     */
    public static final String[] PATTERN_204 = { "[SmilePay", "옥션 / NH카드", "원", "결제완료" };
    public static final String[] PATTERN_205 = { "[광주카드", "(체크", "님", "/", ":", "원", "체크일시불" };
    public static final String[] PATTERN_206 = { "[삼성카드", "/", "단기카드대출(현금서비스)", "원" };
    public static final String[] PATTERN_207 = { "[SmilePay", "G마켓 / NH은행", "원", "결제완료" };
    public static final String[] PATTERN_208 = { "[SmilePay", "지마켓 / 비씨카드", "원", "결제완료" };
    public static final String[] PATTERN_209 = { "[SmilePay", "옥션 / 비씨카드", "원", "결제완료" };
    public static final String[] PATTERN_210 = { "[SmilePay", "지마켓 / 국민은행", "원", "결제완료" };
    /**
     * "\n\n" is one entry holding two line breaks. Splitting or trimming it changes the data.
     */
    public static final String[] PATTERN_211 = { "[현대카드M2]", "*", "\n\n", "원", "누적", "원", "/", ":" };
    public static final String[] PATTERN_212 = { "[현대카드M]", "*", "원", "누적", "원", "/", ":" };
    /**
     * PATTERN_213 and PATTERN_218 start with the same "[현대카드]" tag, and PATTERN_218 holds fewer
     * fragments. Editing the tag in one array leaves the other unchanged.
     */
    public static final String[] PATTERN_213 = { "[현대카드]", "*", "\n", "원", "\n", "누적", "원", "/", ":" };
    public static final String[] PATTERN_214 = { "[현대카드ZERO]", "*", "\n", "원", "\n", "누적", "원", "/", ":" };
    public static final String[] PATTERN_215 = { "[현대카드X2]", "*", "\n", "원", "\n", "누적", "원", "/", ":" };
    public static final String[] PATTERN_216 = { "[현대카드X]", "*", "\n", "원", "\n", "누적", "원", "/", ":" };
    public static final String[] PATTERN_217 = { "[현대카드M3]", "*", "\n", "원", "\n", "누적", "원", "/", ":" };
    public static final String[] PATTERN_218 = { "[현대카드]", "\n", "원", "\n" };
    public static final String[] PATTERN_219 = { "[승인 취소]", "원", "NH농협카드(", "님", "/", ":" };
    public static final String[] PATTERN_220 = { "[KB증권", "승인", "님", "원", "잔액", "원" };
    public static final String[] PATTERN_221 = { "[JBCARD]", "원", "/", ":" };
    public static final String[] PATTERN_222 = { "[삼성카드", "취소", "/", "-", "원" };
    public static final String[] PATTERN_223 = { "롯데", "*", "(", ")", "원", "/" };
    public static final String[] PATTERN_224 = { "(G마켓)", "원", "결제완료", "잔여한도", "원", "모빌리언스" };
    public static final String[] PATTERN_225 = { "[일시불.승인", "원", "우리(", "*", "님", "/", ":", "누적" };
    public static final String[] PATTERN_226 = { "우리(", "님", "(", "/", ":", ")", "원." };
    public static final String[] PATTERN_227 = { "(CJmall)", "원", "결제완료", "잔여한도", "원", "모빌리언스" };
    public static final String[] PATTERN_228 = { "[원스토어]", "콘텐츠이용료", "원", "결제", "당월누적금액", "원" };
    public static final String[] PATTERN_229 = { "[교보증권]", "승인", "*", "님", "/", ":", "원", "출금가능액", "원" };
    public static final String[] PATTERN_230 = { "NH농협체크해외", "*", "님", "/", ":", "KRW", "잔액:", "원" };
    public static final String[] PATTERN_231 = { "기업BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_232 = { "웰컴저축체크(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_233 = { "우리(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_234 = { "유안타증권(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_235 = { "하나(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_236 = { "농협BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_237 = { "SC은행BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_238 = { "부산BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_239 = { "KDB산업은행(", "*", "님", "원", "/", ":" };
    /**
     * "*" is kept as a literal entry and may repeat, as here and in PATTERN_272. Each occurrence
     * is a separate item, so the count matters.
     */
    public static final String[] PATTERN_241 = { "KB국민카드", "*", "*", "원", "/", ":" };
    public static final String[] PATTERN_242 = { "삼성", "*", "원", "/", ":" };
    public static final String[] PATTERN_243 = { "롯데", "*", "원", "/", ":" };
    /**
     * PATTERN_300 is this array with "누적" added at the end.
     */
    public static final String[] PATTERN_244 = { "현대카드", "*", "원", "/", ":" };
    public static final String[] PATTERN_245 = { "삼성법인", "원", "/", ":" };
    public static final String[] PATTERN_246 = { "[SmilePay", "지마켓", "NH은행", "원", "결제" };
    public static final String[] PATTERN_247 = { "신한카드(", "승인", "*", "원", "/", ":" };
    public static final String[] PATTERN_248 = { "KB국민비씨", "*", "승인", "원", "/", ":" };
    public static final String[] PATTERN_249 = { "KB국민카드", "*", "승인", "원", "/" };
    public static final String[] PATTERN_250 = { "[MY COMPANY", "승인", "/", ":", "원" };
    public static final String[] PATTERN_251 = { "MG카드(", "승인", "님", "원", "/", ":", "통장잔액" };
    public static final String[] PATTERN_252 = { "케이뱅크(", "승인", "님", "원", "/", ":", "출금가능액" };
    public static final String[] PATTERN_253 = { "신한BC(", "승인", "*", "원", "/", ":" };
    public static final String[] PATTERN_254 = { "[SSG카드]", "원", "/", ":", "누계" };
    public static final String[] PATTERN_255 = { "[카카오뱅크]", "승인", "*", "/", ":", "원" };
    /**
     * PATTERN_256 and PATTERN_257 share the tag and "승인". They differ only in "법인" (corporate)
     * versus "님" (personal holder).
     */
    public static final String[] PATTERN_256 = { "대구BC(", "승인", "법인", "원", "/", ":" };
    public static final String[] PATTERN_257 = { "대구BC(", "승인", "님", "원", "/", ":" };
    public static final String[] PATTERN_258 = { "NH카드", "승인", "*", "원", "/", ":" };
    public static final String[] PATTERN_259 = { "NH기업", "승인", "*", "원", "/", ":" };
    public static final String[] PATTERN_260 = { "KB국민체크", "*", "승인", "*", "원", "/" };
    public static final String[] PATTERN_261 = { "우리카드(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_262 = { "현대체크", "*", "원", "/", ":" };
    public static final String[] PATTERN_263 = { "농협BC", "님", "/", ":", "원" };
    public static final String[] PATTERN_264 = { "현대ZERO", "*", "\n", "원", "/", ":", "\n", "누적", "원" };
    public static final String[] PATTERN_265 = { "[신한체크", "*", "/", ":", "(금액)", "원" };
    public static final String[] PATTERN_266 = { "[신한체크", "*", "/", ":", "원", "잔액" };
    public static final String[] PATTERN_267 = { "스마일카드", "*", "원", "/", ":", "누적" };
    public static final String[] PATTERN_268 = { "[KB국민카드", "님", "/", "결제금액", "원" };
    public static final String[] PATTERN_269 = { "경남BC", "님", "원", "/", ":" };
    public static final String[] PATTERN_270 = { "NHBC", "님", "원", "/", ":" };
    public static final String[] PATTERN_271 = { "[광주카드", "님", "/", ":", "원" };
    public static final String[] PATTERN_272 = { "하나", "*", "*", "*", "원", "/", ":" };
    public static final String[] PATTERN_273 = { "KB국민카드", "/", ":", "원", "잔여" };
    public static final String[] PATTERN_274 = { "국민BC", "님", "원", "/", ":", "누적" };
    /**
     * PATTERN_275 and PATTERN_276, and PATTERN_283 to PATTERN_290, describe transit charge
     * summaries ("교통" with a "건" count) rather than single approvals.
     */
    public static final String[] PATTERN_275 = { "[삼성카드]", "접수", "교통", "(", ")", "합계", "원" };
    public static final String[] PATTERN_276 = { "기업BC", "매출접수", "님", "원", "기준", "교통", "건" };
    public static final String[] PATTERN_277 = { "코스트코현대카드", "*", "원", "/", ":" };
    public static final String[] PATTERN_278 = { "우리(", ")", "원", "/", ":" };
    /**
     * ":" appears twice in PATTERN_279. Duplicate entries are separate items, not a mistake to
     * merge.
     */
    public static final String[] PATTERN_279 = { "SBI저축체크(", "님", "원", "/", ":", ":" };
    public static final String[] PATTERN_280 = { "광주카드", "님", "/", ":", "원", "잔액" };
    public static final String[] PATTERN_281 = { "신협카드", "/", ":", "*", "원" };
    public static final String[] PATTERN_282 = { "NH농협카드", "님", "/", "결제금액", "원" };
    public static final String[] PATTERN_283 = { "기업BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_284 = { "신한BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_285 = { "농협BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_286 = { "국민BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_287 = { "SC은행BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_288 = { "우리BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_289 = { "부산BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_290 = { "대구BC", "*", "님", "매출금액", "원", "월", "일", "교통", "건" };
    public static final String[] PATTERN_291 = { "신한BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_292 = { "대구BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_293 = { "우리BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_294 = { "국민BC(", "*", "님", "원", "/", ":" };
    public static final String[] PATTERN_295 = { "NH기업", "승인", "공용카드", "원", "/", ":" };
    public static final String[] PATTERN_300 = { "현대카드", "*", "원", "/", ":", "누적" };
    /**
     * The numbering is not contiguous: there is no 240, nothing from 296 to 299, and nothing from
     * 301 to 499. The arrays from 500 up are account notices built around a balance ("잔액") or a
     * withdrawal ("출금") rather than card approvals. PATTERN_500 holds four separate "\n" entries.
     */
    public static final String[] PATTERN_500 = { "[KB]", "\n", "\n", "\n", "\n", "잔액" };
    /**
     * " 출금" keeps its leading space as part of the literal.
     */
    public static final String[] PATTERN_501 = { "농협", "-", "-", " 출금", "원", "잔액" };
    public static final String[] PATTERN_502 = { "[신한은행]", "-", "-", "원" };
    public static final String[] PATTERN_503 = { "우체국", "님", "원", "잔액" };
    public static final String[] PATTERN_504 = { "[하나대투]", "님", "원", "잔액" };
    public static final String[] PATTERN_505 = { "우리", "/", ":", "지급", "원" };
    public static final String[] PATTERN_506 = { "[한국투자]", "원", "(잔액" };
    public static final String[] PATTERN_507 = { "<새마을금고>", "잔액", "원", "/", ":" };

/*
 * Holds token lists as public static final String arrays. The final modifier fixes each field's
 * reference only, so the array elements can still be reassigned from any class.
 */
    public static final String [] PATTERN_508 = {"농협","/",":","-*","*-","원","잔액"};
    /**
     * Several tokens end in a space, such as "출금 " here and in PATTERN_515, "입금 " in PATTERN_537
     * and "원 " in PATTERN_607. The first tokens of PATTERN_912 and PATTERN_913 do too. String
     * comparison counts that space.
     */
    public static final String [] PATTERN_509 = {"신한","/",":","출금 ","잔액"};
    /**
     * An array may repeat a token, as "-" does twice here. "금액" appears twice in PATTERN_513 and "
     * " three times in PATTERN_600. These duplicates are kept as written.
     */
    public static final String [] PATTERN_511 = {"신협","-","-","원" ,"잔액"};
    public static final String [] PATTERN_512 = {"[수협","님","[","]","원","잔액"};
    public static final String [] PATTERN_513 = {"[유안타","금액","금액","잔액"};
    public static final String [] PATTERN_514 = {"농협","/",":","-","-","출금","원"};
    /**
     * PATTERN_515 equals the first four tokens of PATTERN_509. Likewise PATTERN_605 is the start
     * of PATTERN_522, PATTERN_523 and PATTERN_561, and PATTERN_571 is the start of PATTERN_538.
     * Editing a shared token therefore changes overlapping arrays.
     */
    public static final String [] PATTERN_515 = {"신한","/",":","출금 "};
    public static final String [] PATTERN_516 = {"우체국",":","출금","원","잔액"};
    public static final String [] PATTERN_517 = {"SC은행","**","출금","잔액"};
    public static final String [] PATTERN_518 = {"(KDB)","님","****","출금", "원", ":"};
    public static final String [] PATTERN_519 = {"[Citi","/",":","***","잔액"};
    public static final String [] PATTERN_520 = {"경남","/",":","***","출금","잔액"};
    public static final String [] PATTERN_521 = {"[KB국민은행","/",":","***","원"};
    public static final String [] PATTERN_522 = {"[KB]","/",":","**","입금"};
    public static final String [] PATTERN_523 = {"[KB]","/",":","**","출금"};
    public static final String [] PATTERN_524 = {"01/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_525 = {"02/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_526 = {"03/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_527 = {"04/",":","원","잔액","원","***","기업"};
    /**
     * PATTERN_524 through PATTERN_535 share the same six tokens after the first. Their first
     * tokens run from "01/" to "12/". A change to one of them has to be repeated in the other
     * eleven by hand.
     */
    public static final String [] PATTERN_528 = {"05/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_529 = {"06/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_530 = {"07/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_531 = {"08/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_532 = {"09/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_533 = {"10/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_534 = {"11/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_535 = {"12/",":","원","잔액","원","***","기업"};
    public static final String [] PATTERN_536 = {"SMS통지","원","잔액","기업"};
    public static final String [] PATTERN_537 = {"신한","/",":","입금 "};
    public static final String [] PATTERN_538 = {"DGB","/",":","**","잔액","신한카드"};
    public static final String [] PATTERN_539 = {"[신한카드","님","/","결제금액","원"};
    public static final String [] PATTERN_540 = {"롯데카드","님","/","원","결제예정"};
    public static final String [] PATTERN_541 = {"[한전]","고객번호","요금","원"};
    public static final String [] PATTERN_542 = {"하이투자증권","-","-","이체"};
    public static final String [] PATTERN_543 = {"부산","/",":","***","쿠팡(coupang)"};
    public static final String [] PATTERN_544 = {"광주","/",":","XXX","출","잔"};
    public static final String [] PATTERN_545 = {"농협","-","-","원","잔액"};
    public static final String [] PATTERN_546 = {"신한","[","***","]","원","잔액","원"};
    public static final String [] PATTERN_547 = {"DGB","/",":","*","잔액"};
    public static final String [] PATTERN_548 = {"SC은행","**","입금","잔액",":"};
    public static final String [] PATTERN_549 = {"SC은행","**","출금","잔액",":"};
    public static final String [] PATTERN_550 = {"KB","/",":","**","입금","잔액"};
    public static final String [] PATTERN_551 = {"KB","/",":","**","출금","잔액"};
    public static final String [] PATTERN_552 = {"[전북","####","원","잔액","/",":"};
    public static final String [] PATTERN_553 = {"[유안타]","/",":","-","-","잔액"};
    public static final String [] PATTERN_554 = {"우리","/",":","*","원","잔액"};
    public static final String [] PATTERN_555 = {"우체국",":","********","원","잔액","원"};
    public static final String [] PATTERN_556 = {"경남","/",":","***","입금","잔액"};
    public static final String [] PATTERN_557 = {"[교보]",":",":","원"};
    public static final String [] PATTERN_558 = {"[KEB]","**","잔액","/",":"};
    public static final String [] PATTERN_559 = {"하나","/",":","******","입금","원","잔액"};
    public static final String [] PATTERN_560 = {"[신한smail]",":","***","원"};
    public static final String [] PATTERN_561 = {"[KB]","/",":","**","입출통"};
    public static final String [] PATTERN_562 = {"[NH투자]","***","/",":","원","가능액","원"};
    public static final String [] PATTERN_563 = {"농협","원","/",":","***","잔액","원"};
    public static final String [] PATTERN_564 = {"농협","원","/",":","-****-"};
    public static final String [] PATTERN_565 = {"부산","/",":","***","잔액"};
    public static final String [] PATTERN_566 = {"구직급여","원","외환은행","은행입금","되었습니다"};
    public static final String [] PATTERN_567 = {"[새마을금고","**","잔액","/",":"};
    /**
     * "\n" is a single line break character, not a backslash followed by n. The same holds in
     * PATTERN_569 and PATTERN_602.
     */
    public static final String [] PATTERN_568 = {"우체국",":","********","원","\n"};
    public static final String [] PATTERN_569 = {"우리","/",":","*","원","\n"};
    public static final String [] PATTERN_570 = {"현대카드)","님","/","원","승인"};
    public static final String [] PATTERN_571 = {"DGB","/",":","**"};
    public static final String [] PATTERN_572 = {"광주","/",":","XXX","입","잔"};
    public static final String [] PATTERN_573 = {"구직급여","원","우리은행","입금되었습니다."};
    public static final String [] PATTERN_574 = {"[NH투자]","님","***","/",":","원"};
    public static final String [] PATTERN_575 = {"신협","****","원","잔액","원"};
    public static final String [] PATTERN_576 = {"제주은행","*","-","-",":","지급","잔액"};
    public static final String [] PATTERN_577 = {"구KEB","**",":","잔액","/",":"};
    public static final String [] PATTERN_578 = {"[삼성카드","님","/","원","확인되었습니다."};
    public static final String [] PATTERN_579 = {"[우리은행","-","-","***","원"};
    public static final String [] PATTERN_580 = {"현대카드)","님","월","일","원","감사합니다"};
    public static final String [] PATTERN_581 = {"광주[","/",":","잔액"};
    public static final String [] PATTERN_582 = {"(KDB","****","원","잔액",":"};
    public static final String [] PATTERN_583 = {"[메리츠","/",":","**","잔액"};
    public static final String [] PATTERN_584 = {"[대우증권","/",":","****","잔액"};
    public static final String [] PATTERN_585 = {"[동부증권","***","님","원","이체"};
    public static final String [] PATTERN_586 = {"내계좌","****","삼성카드","원","했습니다."};
    public static final String [] PATTERN_587 = {"오늘","예정","체크교통카드","금액","원","IBK기업은행"};
    public static final String [] PATTERN_588 = {"하나,","/",":","******","잔액"};
    public static final String [] PATTERN_589 = {"[신한Smail",".",".",":","***","월"};
    public static final String [] PATTERN_590 = {"DGB","/",":","*","출금","문자통지"};
    public static final String [] PATTERN_591 = {"롯데카드","님","결제대금","원","중","원","출금"};
    public static final String [] PATTERN_592 = {"[현대증권CMA","***","계좌","일","원","출금"};
    public static final String [] PATTERN_593 = {"[새마을금고","**","원","금","**","/",":","잔액"};
    public static final String [] PATTERN_594 = {"농협","원","/",":","-****"};
    public static final String [] PATTERN_595 = {"[현대증권]","***","계좌에서","원","출금"};
    public static final String [] PATTERN_596 = {"하나,","/",":","***","원","잔액","원"};
    public static final String [] PATTERN_597 = {"롯데카드","님","/","에서","원","되었습니다."};
    public static final String [] PATTERN_598 = {"[삼성카드","일","기준","원","정상처리","되었습니다"};
    public static final String [] PATTERN_599 = {"<새마을금고","**","<",">","금","/",":"};
    public static final String [] PATTERN_600 = {"부산","/",":","***"," "," "," "};
    public static final String [] PATTERN_601 = {"Citi","/",":","***","잔액","/"};
    public static final String [] PATTERN_602 = {"광주[","/",":","원","\n"};
    public static final String [] PATTERN_603 = {"신협","***","/",":","원","잔액"};
    public static final String [] PATTERN_604 = {"[S알리미",".",".",":","***","원"};
    public static final String [] PATTERN_605 = {"[KB]","/",":","**"};
    public static final String [] PATTERN_606 = {"[IBK ONE알림]",".",".",":","******","금"};
    public static final String [] PATTERN_607 = {"[시럽페이]","은행(",")","원 ","금","/",":"};
    public static final String [] PATTERN_608 = {"[미래에셋대우]","/",":","****","금","잔액"};
    public static final String [] PATTERN_609 = {"[미래에셋대우]","****",":","금:","잔액"};
    public static final String [] PATTERN_610 = {"[카카오뱅크]","*","/",":","원","잔액"};
    public static final String [] PATTERN_611 = {"[카카오뱅크]","*","/",":","입금","원"};
    public static final String [] PATTERN_612 = {"하나,","/",":","****","금","원"};
    public static final String [] PATTERN_613 = {"[신한 i]","***","금","원","최종"};
    public static final String [] PATTERN_614 = {"광주은행[","/",":","금","원","잔액","원"};
    public static final String [] PATTERN_615 = {"우리","/",":","금","원"};
    public static final String [] PATTERN_616 = {"[카카오뱅크","*","/",":","금","원"};
    public static final String [] PATTERN_617 = {"하나","/",":","출금","원"};
    public static final String [] PATTERN_618 = {"NH카드","*","*","자동납부승인","원"};
    /**
     * Numbering jumps from 618 to 800 and again to 900, so the suffix does not give an array's
     * position among these fields.
     */
    public static final String [] PATTERN_800 = {"KB국민","님","/",":","(US$)","승인"};
    public static final String [] PATTERN_801 = {"Your Debit Card","OMR","MUSCA","Balance","OMR"};
    /**
     * From here on, each first token begins with a run of "@" characters whose length differs
     * between arrays. There are three in PATTERN_900, four in PATTERN_903 and five in PATTERN_907,
     * so copying a first token from a neighbour can change the count.
     */
    public static final String [] PATTERN_900 = {"@@@님","입금계좌안내","국민은행","원"};
    public static final String [] PATTERN_901 = {"@@@님","삼성카드","전자상거래이용","쿠팡","원"};
    public static final String [] PATTERN_902 = {"@@@님","입금계좌안내","농협중앙회","원"};
    public static final String [] PATTERN_903 = {"@@@@.승인","원","기업BC(","님","누적","원"};
    public static final String [] PATTERN_904 = {"@@개월.승인]","원","농협BC(","님","원"};
    public static final String [] PATTERN_905 = {"@@@@개월","원","NH농협카드(","님","/",":"};
    public static final String [] PATTERN_906 = {"@@@님","/","일","후불체크교통카드","결제금액","원 입니다."};
    public static final String [] PATTERN_907 = {"@@@@@개월 승인","원","NH농협카드(","님","/",":"};
    public static final String [] PATTERN_908 = {"@@@@.승인","원","부산BC(","님","누적","원"};
    public static final String [] PATTERN_909 = {"@@@@@개월]","원","NH농협카드(","님","/",":"};
    public static final String [] PATTERN_910 = {"@@/","신한카드","*",":","원","잔액"};
    public static final String [] PATTERN_911 = {"@@@님","/",":","***","원","이체"};
    public static final String [] PATTERN_912 = {"@@개월.승인 ","원","농협BC(","님","원"};
    public static final String [] PATTERN_913 = {"@@개월.승인 ","원","기업BC(","님","/",":"};
    /**
     * This is the only one-element array, and its token is the only one written in upper-case
     * Latin letters with an underscore.
     */
    public static final String [] PATTERN_999 = {"USER_REGIST"};

/*
 * Table of SMS token lists, each a String array of literal fragments, and the registry that pairs
 * every list with a numeric id.
 */

	/**
	 * Builds arrPattern with one Pattern per id, added in ascending id order. The list index
	 * equals the id only for ids 0 to 239. The notes below give the index wherever the ids skip.
	 */
	public static void init() {
		arrPattern = new ArrayList<Pattern>();

		// Arguments are the id and its token array. Each id is written out by hand, not taken from
		// the list size, and every line pairs id n with PATTERN_n. Keep the two in step when
		// adding entries.
		arrPattern.add(new Pattern(0, PATTERN_000));
		arrPattern.add(new Pattern(1, PATTERN_001));
		arrPattern.add(new Pattern(2, PATTERN_002));
		arrPattern.add(new Pattern(3, PATTERN_003));
		arrPattern.add(new Pattern(4, PATTERN_004));
		arrPattern.add(new Pattern(5, PATTERN_005));
		arrPattern.add(new Pattern(6, PATTERN_006));
		arrPattern.add(new Pattern(7, PATTERN_007));
		arrPattern.add(new Pattern(8, PATTERN_008));
		arrPattern.add(new Pattern(9, PATTERN_009));
		arrPattern.add(new Pattern(10, PATTERN_010));
		arrPattern.add(new Pattern(11, PATTERN_011));
		arrPattern.add(new Pattern(12, PATTERN_012));
		arrPattern.add(new Pattern(13, PATTERN_013));
		arrPattern.add(new Pattern(14, PATTERN_014));
		arrPattern.add(new Pattern(15, PATTERN_015));
		arrPattern.add(new Pattern(16, PATTERN_016));
		arrPattern.add(new Pattern(17, PATTERN_017));
		arrPattern.add(new Pattern(18, PATTERN_018));
		arrPattern.add(new Pattern(19, PATTERN_019));
		arrPattern.add(new Pattern(20, PATTERN_020));
		arrPattern.add(new Pattern(21, PATTERN_021));
		arrPattern.add(new Pattern(22, PATTERN_022));
		arrPattern.add(new Pattern(23, PATTERN_023));
		arrPattern.add(new Pattern(24, PATTERN_024));
		arrPattern.add(new Pattern(25, PATTERN_025));
		arrPattern.add(new Pattern(26, PATTERN_026));
		arrPattern.add(new Pattern(27, PATTERN_027));
		arrPattern.add(new Pattern(28, PATTERN_028));
		arrPattern.add(new Pattern(29, PATTERN_029));
		arrPattern.add(new Pattern(30, PATTERN_030));
		arrPattern.add(new Pattern(31, PATTERN_031));
		arrPattern.add(new Pattern(32, PATTERN_032));
		arrPattern.add(new Pattern(33, PATTERN_033));
		arrPattern.add(new Pattern(34, PATTERN_034));
		arrPattern.add(new Pattern(35, PATTERN_035));
		arrPattern.add(new Pattern(36, PATTERN_036));
		arrPattern.add(new Pattern(37, PATTERN_037));
		arrPattern.add(new Pattern(38, PATTERN_038));
		arrPattern.add(new Pattern(39, PATTERN_039));
		arrPattern.add(new Pattern(40, PATTERN_040));
		arrPattern.add(new Pattern(41, PATTERN_041));
		arrPattern.add(new Pattern(42, PATTERN_042));
		arrPattern.add(new Pattern(43, PATTERN_043));
		arrPattern.add(new Pattern(44, PATTERN_044));
		arrPattern.add(new Pattern(45, PATTERN_045));
		arrPattern.add(new Pattern(46, PATTERN_046));
		arrPattern.add(new Pattern(47, PATTERN_047));
		arrPattern.add(new Pattern(48, PATTERN_048));
		arrPattern.add(new Pattern(49, PATTERN_049));
		arrPattern.add(new Pattern(50, PATTERN_050));
		arrPattern.add(new Pattern(51, PATTERN_051));
		arrPattern.add(new Pattern(52, PATTERN_052));
		arrPattern.add(new Pattern(53, PATTERN_053));
		arrPattern.add(new Pattern(54, PATTERN_054));
		arrPattern.add(new Pattern(55, PATTERN_055));
		arrPattern.add(new Pattern(56, PATTERN_056));
		arrPattern.add(new Pattern(57, PATTERN_057));
		arrPattern.add(new Pattern(58, PATTERN_058));
		arrPattern.add(new Pattern(59, PATTERN_059));
		arrPattern.add(new Pattern(60, PATTERN_060));
		arrPattern.add(new Pattern(61, PATTERN_061));
		arrPattern.add(new Pattern(62, PATTERN_062));
		arrPattern.add(new Pattern(63, PATTERN_063));
		arrPattern.add(new Pattern(64, PATTERN_064));
		arrPattern.add(new Pattern(65, PATTERN_065));
		arrPattern.add(new Pattern(66, PATTERN_066));
		arrPattern.add(new Pattern(67, PATTERN_067));
		arrPattern.add(new Pattern(68, PATTERN_068));
		arrPattern.add(new Pattern(69, PATTERN_069));
		arrPattern.add(new Pattern(70, PATTERN_070));
		arrPattern.add(new Pattern(71, PATTERN_071));
		arrPattern.add(new Pattern(72, PATTERN_072));
		arrPattern.add(new Pattern(73, PATTERN_073));
		arrPattern.add(new Pattern(74, PATTERN_074));
		arrPattern.add(new Pattern(75, PATTERN_075));
		arrPattern.add(new Pattern(76, PATTERN_076));
		arrPattern.add(new Pattern(77, PATTERN_077));
		arrPattern.add(new Pattern(78, PATTERN_078));
		arrPattern.add(new Pattern(79, PATTERN_079));
		arrPattern.add(new Pattern(80, PATTERN_080));
		arrPattern.add(new Pattern(81, PATTERN_081));
		arrPattern.add(new Pattern(82, PATTERN_082));
		arrPattern.add(new Pattern(83, PATTERN_083));
		arrPattern.add(new Pattern(84, PATTERN_084));
		arrPattern.add(new Pattern(85, PATTERN_085));
		arrPattern.add(new Pattern(86, PATTERN_086));
		arrPattern.add(new Pattern(87, PATTERN_087));
		arrPattern.add(new Pattern(88, PATTERN_088));
		arrPattern.add(new Pattern(89, PATTERN_089));
		arrPattern.add(new Pattern(90, PATTERN_090));
		arrPattern.add(new Pattern(91, PATTERN_091));
		arrPattern.add(new Pattern(92, PATTERN_092));
		arrPattern.add(new Pattern(93, PATTERN_093));
		arrPattern.add(new Pattern(94, PATTERN_094));
		arrPattern.add(new Pattern(95, PATTERN_095));
		arrPattern.add(new Pattern(96, PATTERN_096));
		arrPattern.add(new Pattern(97, PATTERN_097));
		arrPattern.add(new Pattern(98, PATTERN_098));
		arrPattern.add(new Pattern(99, PATTERN_099));
		arrPattern.add(new Pattern(100, PATTERN_100));
		arrPattern.add(new Pattern(101, PATTERN_101));
		arrPattern.add(new Pattern(102, PATTERN_102));
		arrPattern.add(new Pattern(103, PATTERN_103));
		arrPattern.add(new Pattern(104, PATTERN_104));
		arrPattern.add(new Pattern(105, PATTERN_105));
		arrPattern.add(new Pattern(106, PATTERN_106));
		arrPattern.add(new Pattern(107, PATTERN_107));
		arrPattern.add(new Pattern(108, PATTERN_108));
		arrPattern.add(new Pattern(109, PATTERN_109));
		arrPattern.add(new Pattern(110, PATTERN_110));
		arrPattern.add(new Pattern(111, PATTERN_111));
		arrPattern.add(new Pattern(112, PATTERN_112));
		arrPattern.add(new Pattern(113, PATTERN_113));
		arrPattern.add(new Pattern(114, PATTERN_114));
		arrPattern.add(new Pattern(115, PATTERN_115));
		arrPattern.add(new Pattern(116, PATTERN_116));
		arrPattern.add(new Pattern(117, PATTERN_117));
		arrPattern.add(new Pattern(118, PATTERN_118));
		arrPattern.add(new Pattern(119, PATTERN_119));
		arrPattern.add(new Pattern(120, PATTERN_120));
		arrPattern.add(new Pattern(121, PATTERN_121));
		arrPattern.add(new Pattern(122, PATTERN_122));
		arrPattern.add(new Pattern(123, PATTERN_123));
		arrPattern.add(new Pattern(124, PATTERN_124));
		arrPattern.add(new Pattern(125, PATTERN_125));
		arrPattern.add(new Pattern(126, PATTERN_126));
		arrPattern.add(new Pattern(127, PATTERN_127));
		arrPattern.add(new Pattern(128, PATTERN_128));
		arrPattern.add(new Pattern(129, PATTERN_129));
		arrPattern.add(new Pattern(130, PATTERN_130));
		arrPattern.add(new Pattern(131, PATTERN_131));
		arrPattern.add(new Pattern(132, PATTERN_132));
		arrPattern.add(new Pattern(133, PATTERN_133));
		arrPattern.add(new Pattern(134, PATTERN_134));
		arrPattern.add(new Pattern(135, PATTERN_135));
		arrPattern.add(new Pattern(136, PATTERN_136));
		arrPattern.add(new Pattern(137, PATTERN_137));
		arrPattern.add(new Pattern(138, PATTERN_138));
		arrPattern.add(new Pattern(139, PATTERN_139));
		arrPattern.add(new Pattern(140, PATTERN_140));
		arrPattern.add(new Pattern(141, PATTERN_141));
		arrPattern.add(new Pattern(142, PATTERN_142));
		arrPattern.add(new Pattern(143, PATTERN_143));
		arrPattern.add(new Pattern(144, PATTERN_144));
		arrPattern.add(new Pattern(145, PATTERN_145));
		arrPattern.add(new Pattern(146, PATTERN_146));
		arrPattern.add(new Pattern(147, PATTERN_147));
		arrPattern.add(new Pattern(148, PATTERN_148));
		arrPattern.add(new Pattern(149, PATTERN_149));
		arrPattern.add(new Pattern(150, PATTERN_150));
		arrPattern.add(new Pattern(151, PATTERN_151));
		arrPattern.add(new Pattern(152, PATTERN_152));
		arrPattern.add(new Pattern(153, PATTERN_153));
		arrPattern.add(new Pattern(154, PATTERN_154));
		arrPattern.add(new Pattern(155, PATTERN_155));
		arrPattern.add(new Pattern(156, PATTERN_156));
		arrPattern.add(new Pattern(157, PATTERN_157));
		arrPattern.add(new Pattern(158, PATTERN_158));
		arrPattern.add(new Pattern(159, PATTERN_159));
		arrPattern.add(new Pattern(160, PATTERN_160));
		arrPattern.add(new Pattern(161, PATTERN_161));
		arrPattern.add(new Pattern(162, PATTERN_162));
		arrPattern.add(new Pattern(163, PATTERN_163));
		arrPattern.add(new Pattern(164, PATTERN_164));
		arrPattern.add(new Pattern(165, PATTERN_165));
		arrPattern.add(new Pattern(166, PATTERN_166));
		arrPattern.add(new Pattern(167, PATTERN_167));
		arrPattern.add(new Pattern(168, PATTERN_168));
		arrPattern.add(new Pattern(169, PATTERN_169));
		arrPattern.add(new Pattern(170, PATTERN_170));
		arrPattern.add(new Pattern(171, PATTERN_171));
		arrPattern.add(new Pattern(172, PATTERN_172));
		arrPattern.add(new Pattern(173, PATTERN_173));
		arrPattern.add(new Pattern(174, PATTERN_174));
		arrPattern.add(new Pattern(175, PATTERN_175));
		arrPattern.add(new Pattern(176, PATTERN_176));
		arrPattern.add(new Pattern(177, PATTERN_177));
		arrPattern.add(new Pattern(178, PATTERN_178));
		arrPattern.add(new Pattern(179, PATTERN_179));
		arrPattern.add(new Pattern(180, PATTERN_180));
		arrPattern.add(new Pattern(181, PATTERN_181));
		arrPattern.add(new Pattern(182, PATTERN_182));
		arrPattern.add(new Pattern(183, PATTERN_183));
		arrPattern.add(new Pattern(184, PATTERN_184));
		arrPattern.add(new Pattern(185, PATTERN_185));
		arrPattern.add(new Pattern(186, PATTERN_186));
		arrPattern.add(new Pattern(187, PATTERN_187));
		arrPattern.add(new Pattern(188, PATTERN_188));
		arrPattern.add(new Pattern(189, PATTERN_189));
		arrPattern.add(new Pattern(190, PATTERN_190));
		arrPattern.add(new Pattern(191, PATTERN_191));
		arrPattern.add(new Pattern(192, PATTERN_192));
		arrPattern.add(new Pattern(193, PATTERN_193));
		arrPattern.add(new Pattern(194, PATTERN_194));
		arrPattern.add(new Pattern(195, PATTERN_195));
		arrPattern.add(new Pattern(196, PATTERN_196));
		arrPattern.add(new Pattern(197, PATTERN_197));
		arrPattern.add(new Pattern(198, PATTERN_198));
		arrPattern.add(new Pattern(199, PATTERN_199));
		arrPattern.add(new Pattern(200, PATTERN_200));
		arrPattern.add(new Pattern(201, PATTERN_201));
		arrPattern.add(new Pattern(202, PATTERN_202));
		arrPattern.add(new Pattern(203, PATTERN_203));
		arrPattern.add(new Pattern(204, PATTERN_204));
		arrPattern.add(new Pattern(205, PATTERN_205));
		arrPattern.add(new Pattern(206, PATTERN_206));
		arrPattern.add(new Pattern(207, PATTERN_207));
		arrPattern.add(new Pattern(208, PATTERN_208));
		arrPattern.add(new Pattern(209, PATTERN_209));
		arrPattern.add(new Pattern(210, PATTERN_210));
		arrPattern.add(new Pattern(211, PATTERN_211));
		arrPattern.add(new Pattern(212, PATTERN_212));
		arrPattern.add(new Pattern(213, PATTERN_213));
		arrPattern.add(new Pattern(214, PATTERN_214));
		arrPattern.add(new Pattern(215, PATTERN_215));
		arrPattern.add(new Pattern(216, PATTERN_216));
		arrPattern.add(new Pattern(217, PATTERN_217));
		arrPattern.add(new Pattern(218, PATTERN_218));
		arrPattern.add(new Pattern(219, PATTERN_219));
		arrPattern.add(new Pattern(220, PATTERN_220));
		arrPattern.add(new Pattern(221, PATTERN_221));
		arrPattern.add(new Pattern(222, PATTERN_222));
		arrPattern.add(new Pattern(223, PATTERN_223));
		arrPattern.add(new Pattern(224, PATTERN_224));
		arrPattern.add(new Pattern(225, PATTERN_225));
		arrPattern.add(new Pattern(226, PATTERN_226));
		arrPattern.add(new Pattern(227, PATTERN_227));
		arrPattern.add(new Pattern(228, PATTERN_228));
		arrPattern.add(new Pattern(229, PATTERN_229));
		arrPattern.add(new Pattern(230, PATTERN_230));
		arrPattern.add(new Pattern(231, PATTERN_231));
		arrPattern.add(new Pattern(232, PATTERN_232));
		arrPattern.add(new Pattern(233, PATTERN_233));
		arrPattern.add(new Pattern(234, PATTERN_234));
		arrPattern.add(new Pattern(235, PATTERN_235));
		arrPattern.add(new Pattern(236, PATTERN_236));
		arrPattern.add(new Pattern(237, PATTERN_237));
		arrPattern.add(new Pattern(238, PATTERN_238));
		arrPattern.add(new Pattern(239, PATTERN_239));

		// No entry carries id 240, so from here on the list index is one below the id. Id 241 sits
		// at index 240 and id 295 at index 294.
		arrPattern.add(new Pattern(241, PATTERN_241));
		arrPattern.add(new Pattern(242, PATTERN_242));
		arrPattern.add(new Pattern(243, PATTERN_243));
		arrPattern.add(new Pattern(244, PATTERN_244));
		arrPattern.add(new Pattern(245, PATTERN_245));
		arrPattern.add(new Pattern(246, PATTERN_246));
		arrPattern.add(new Pattern(247, PATTERN_247));
		arrPattern.add(new Pattern(248, PATTERN_248));
		arrPattern.add(new Pattern(249, PATTERN_249));
		arrPattern.add(new Pattern(250, PATTERN_250));
		arrPattern.add(new Pattern(251, PATTERN_251));
		arrPattern.add(new Pattern(252, PATTERN_252));
		arrPattern.add(new Pattern(253, PATTERN_253));
		arrPattern.add(new Pattern(254, PATTERN_254));
		arrPattern.add(new Pattern(255, PATTERN_255));
		arrPattern.add(new Pattern(256, PATTERN_256));
		arrPattern.add(new Pattern(257, PATTERN_257));
		arrPattern.add(new Pattern(258, PATTERN_258));
		arrPattern.add(new Pattern(259, PATTERN_259));
		arrPattern.add(new Pattern(260, PATTERN_260));
		arrPattern.add(new Pattern(261, PATTERN_261));
		arrPattern.add(new Pattern(262, PATTERN_262));
		arrPattern.add(new Pattern(263, PATTERN_263));
		arrPattern.add(new Pattern(264, PATTERN_264));
		arrPattern.add(new Pattern(265, PATTERN_265));
		arrPattern.add(new Pattern(266, PATTERN_266));
		arrPattern.add(new Pattern(267, PATTERN_267));
		arrPattern.add(new Pattern(268, PATTERN_268));
		arrPattern.add(new Pattern(269, PATTERN_269));
		arrPattern.add(new Pattern(270, PATTERN_270));
		arrPattern.add(new Pattern(271, PATTERN_271));
		arrPattern.add(new Pattern(272, PATTERN_272));
		arrPattern.add(new Pattern(273, PATTERN_273));
		arrPattern.add(new Pattern(274, PATTERN_274));
		arrPattern.add(new Pattern(275, PATTERN_275));
		arrPattern.add(new Pattern(276, PATTERN_276));
		arrPattern.add(new Pattern(277, PATTERN_277));
		arrPattern.add(new Pattern(278, PATTERN_278));
		arrPattern.add(new Pattern(279, PATTERN_279));
		arrPattern.add(new Pattern(280, PATTERN_280));
		arrPattern.add(new Pattern(281, PATTERN_281));
		arrPattern.add(new Pattern(282, PATTERN_282));
		arrPattern.add(new Pattern(283, PATTERN_283));
		arrPattern.add(new Pattern(284, PATTERN_284));
		arrPattern.add(new Pattern(285, PATTERN_285));
		arrPattern.add(new Pattern(286, PATTERN_286));
		arrPattern.add(new Pattern(287, PATTERN_287));
		arrPattern.add(new Pattern(288, PATTERN_288));
		arrPattern.add(new Pattern(289, PATTERN_289));
		arrPattern.add(new Pattern(290, PATTERN_290));
		arrPattern.add(new Pattern(291, PATTERN_291));
		arrPattern.add(new Pattern(292, PATTERN_292));
		arrPattern.add(new Pattern(293, PATTERN_293));
		arrPattern.add(new Pattern(294, PATTERN_294));
		arrPattern.add(new Pattern(295, PATTERN_295));

		// Ids 296 to 299 are skipped, so id 300 lands at index 295.
		arrPattern.add(new Pattern(300, PATTERN_300));

		// Ids 301 to 499 are skipped. Id 500 lands at index 296 and id 509 at index 305.
		arrPattern.add(new Pattern(500, PATTERN_500));
		arrPattern.add(new Pattern(501, PATTERN_501));
		arrPattern.add(new Pattern(502, PATTERN_502));
		arrPattern.add(new Pattern(503, PATTERN_503));
		arrPattern.add(new Pattern(504, PATTERN_504));
		arrPattern.add(new Pattern(505, PATTERN_505));
		arrPattern.add(new Pattern(506, PATTERN_506));
		arrPattern.add(new Pattern(507, PATTERN_507));
		arrPattern.add(new Pattern(508, PATTERN_508));
		arrPattern.add(new Pattern(509, PATTERN_509));

		// Id 510 is skipped, so id 511 sits at index 306.
		arrPattern.add(new Pattern(511, PATTERN_511));
		arrPattern.add(new Pattern(512, PATTERN_512));
		arrPattern.add(new Pattern(513, PATTERN_513));
		arrPattern.add(new Pattern(514, PATTERN_514));
		arrPattern.add(new Pattern(515, PATTERN_515));
		arrPattern.add(new Pattern(516, PATTERN_516));
		arrPattern.add(new Pattern(517, PATTERN_517));
		arrPattern.add(new Pattern(518, PATTERN_518));
		arrPattern.add(new Pattern(519, PATTERN_519));

		// Id 520 is skipped, so id 521 sits at index 315.
		arrPattern.add(new Pattern(521, PATTERN_521));
		arrPattern.add(new Pattern(522, PATTERN_522));
		arrPattern.add(new Pattern(523, PATTERN_523));
		arrPattern.add(new Pattern(524, PATTERN_524));
		arrPattern.add(new Pattern(525, PATTERN_525));
		arrPattern.add(new Pattern(526, PATTERN_526));
		arrPattern.add(new Pattern(527, PATTERN_527));
		arrPattern.add(new Pattern(528, PATTERN_528));
		arrPattern.add(new Pattern(529, PATTERN_529));
		arrPattern.add(new Pattern(530, PATTERN_530));
		arrPattern.add(new Pattern(531, PATTERN_531));
		arrPattern.add(new Pattern(532, PATTERN_532));
		arrPattern.add(new Pattern(533, PATTERN_533));
		arrPattern.add(new Pattern(534, PATTERN_534));
		arrPattern.add(new Pattern(535, PATTERN_535));
		arrPattern.add(new Pattern(536, PATTERN_536));
		arrPattern.add(new Pattern(537, PATTERN_537));
		arrPattern.add(new Pattern(538, PATTERN_538));
		arrPattern.add(new Pattern(539, PATTERN_539));
		arrPattern.add(new Pattern(540, PATTERN_540));
		arrPattern.add(new Pattern(541, PATTERN_541));
		arrPattern.add(new Pattern(542, PATTERN_542));
		arrPattern.add(new Pattern(543, PATTERN_543));
		arrPattern.add(new Pattern(544, PATTERN_544));
		arrPattern.add(new Pattern(545, PATTERN_545));
		arrPattern.add(new Pattern(546, PATTERN_546));
		arrPattern.add(new Pattern(547, PATTERN_547));
		arrPattern.add(new Pattern(548, PATTERN_548));

		// The blank line above only groups entries visually. Ids 548 and 549 are consecutive, at
		// indices 342 and 343.
		arrPattern.add(new Pattern(549, PATTERN_549));
		arrPattern.add(new Pattern(550, PATTERN_550));
		arrPattern.add(new Pattern(551, PATTERN_551));
		arrPattern.add(new Pattern(552, PATTERN_552));
		arrPattern.add(new Pattern(553, PATTERN_553));
		arrPattern.add(new Pattern(554, PATTERN_554));
		arrPattern.add(new Pattern(555, PATTERN_555));

		// Id 556 is skipped, so id 557 sits at index 350.
		arrPattern.add(new Pattern(557, PATTERN_557));
		arrPattern.add(new Pattern(558, PATTERN_558));
		arrPattern.add(new Pattern(559, PATTERN_559));

		arrPattern.add(new Pattern(560, PATTERN_560));
		arrPattern.add(new Pattern(561, PATTERN_561));
		arrPattern.add(new Pattern(562, PATTERN_562));
		arrPattern.add(new Pattern(563, PATTERN_563));
		arrPattern.add(new Pattern(564, PATTERN_564));
		arrPattern.add(new Pattern(565, PATTERN_565));
		arrPattern.add(new Pattern(566, PATTERN_566));
		arrPattern.add(new Pattern(567, PATTERN_567));
		arrPattern.add(new Pattern(568, PATTERN_568));
		arrPattern.add(new Pattern(569, PATTERN_569));
		arrPattern.add(new Pattern(570, PATTERN_570));
		arrPattern.add(new Pattern(571, PATTERN_571));
		arrPattern.add(new Pattern(572, PATTERN_572));
		arrPattern.add(new Pattern(573, PATTERN_573));
		arrPattern.add(new Pattern(574, PATTERN_574));
		arrPattern.add(new Pattern(575, PATTERN_575));
		arrPattern.add(new Pattern(576, PATTERN_576));
		arrPattern.add(new Pattern(577, PATTERN_577));
		arrPattern.add(new Pattern(578, PATTERN_578));
		arrPattern.add(new Pattern(579, PATTERN_579));
		arrPattern.add(new Pattern(580, PATTERN_580));
		arrPattern.add(new Pattern(581, PATTERN_581));

		arrPattern.add(new Pattern(582, PATTERN_582));
		arrPattern.add(new Pattern(583, PATTERN_583));
		arrPattern.add(new Pattern(584, PATTERN_584));
		arrPattern.add(new Pattern(585, PATTERN_585));
		arrPattern.add(new Pattern(586, PATTERN_586));
		arrPattern.add(new Pattern(587, PATTERN_587));
		arrPattern.add(new Pattern(588, PATTERN_588));
		arrPattern.add(new Pattern(589, PATTERN_589));
		arrPattern.add(new Pattern(590, PATTERN_590));
		arrPattern.add(new Pattern(591, PATTERN_591));
		arrPattern.add(new Pattern(592, PATTERN_592));
		arrPattern.add(new Pattern(593, PATTERN_593));
		arrPattern.add(new Pattern(594, PATTERN_594));
		arrPattern.add(new Pattern(595, PATTERN_595));
		arrPattern.add(new Pattern(596, PATTERN_596));
		arrPattern.add(new Pattern(597, PATTERN_597));
		arrPattern.add(new Pattern(598, PATTERN_598));
		arrPattern.add(new Pattern(599, PATTERN_599));
		arrPattern.add(new Pattern(600, PATTERN_600));
		arrPattern.add(new Pattern(601, PATTERN_601));
		arrPattern.add(new Pattern(602, PATTERN_602));
		arrPattern.add(new Pattern(603, PATTERN_603));
		arrPattern.add(new Pattern(604, PATTERN_604));
		arrPattern.add(new Pattern(605, PATTERN_605));
		arrPattern.add(new Pattern(606, PATTERN_606));
		arrPattern.add(new Pattern(607, PATTERN_607));
		arrPattern.add(new Pattern(608, PATTERN_608));
		arrPattern.add(new Pattern(609, PATTERN_609));
		arrPattern.add(new Pattern(610, PATTERN_610));
		arrPattern.add(new Pattern(611, PATTERN_611));
		arrPattern.add(new Pattern(612, PATTERN_612));
		arrPattern.add(new Pattern(613, PATTERN_613));
		arrPattern.add(new Pattern(614, PATTERN_614));
		arrPattern.add(new Pattern(615, PATTERN_615));
		arrPattern.add(new Pattern(616, PATTERN_616));
		arrPattern.add(new Pattern(617, PATTERN_617));
		arrPattern.add(new Pattern(618, PATTERN_618));

		// Ids 619 to 799 are skipped, so id 800 sits at index 412.
		arrPattern.add(new Pattern(800, PATTERN_800));
		arrPattern.add(new Pattern(801, PATTERN_801));

		// Ids 802 to 899 are skipped. Id 900 sits at index 414 and id 913 at index 427.
		arrPattern.add(new Pattern(900, PATTERN_900));
		arrPattern.add(new Pattern(901, PATTERN_901));
		arrPattern.add(new Pattern(902, PATTERN_902));
		arrPattern.add(new Pattern(903, PATTERN_903));
		arrPattern.add(new Pattern(904, PATTERN_904));
		arrPattern.add(new Pattern(905, PATTERN_905));
		arrPattern.add(new Pattern(906, PATTERN_906));
		arrPattern.add(new Pattern(907, PATTERN_907));
		arrPattern.add(new Pattern(908, PATTERN_908));
		arrPattern.add(new Pattern(909, PATTERN_909));
		arrPattern.add(new Pattern(910, PATTERN_910));
		arrPattern.add(new Pattern(911, PATTERN_911));
		arrPattern.add(new Pattern(912, PATTERN_912));
		arrPattern.add(new Pattern(913, PATTERN_913));

		// Last entry: id 999 lands at index 428, so the finished list holds 429 patterns. An id
		// cannot be turned into a list index with a fixed offset. The offset is 0 up to id 239, 1
		// at id 241, 204 at id 500 and 571 here.
		arrPattern.add(new Pattern(999, PATTERN_999));
	}
	/**
	 * Tries each pattern in list order after normalizing the text; the first pattern whose tokens
	 * all match wins, otherwise errMsg is "not found pattern!!".
	 */
	public static SMSPtData checkSMSPettern(String data, String date) {
		SMSPtData ptData = new SMSPtData("", "", date);
		boolean find = false;

		// BC카드 매출 처리 안내 태그 제거
		if (data.contains("[BC카드 매출 처리 안내]")) {
			data = data.replace("[BC카드 매출 처리 안내]", "");
		}
		
		if (data.indexOf("\n") == 0) {
			data = data.substring(1);
		}
		if (data.contains("IBK기업BC")) {
			data = data.replace("IBK기업BC", "기업BC");
		}
		if (data.contains("NH농협BC")) {
			data = data.replace("NH농협BC", "농협BC");
		}
		
		// "...\n" 문자열 제거
		if (data.contains("...\n")) {
			data = data.replace("...\n", "");
		}
		// "제목없음" 문구 제거
		if (data.contains("제목없음\n")) {
			data = data.replace("제목없음\n", "");
		}
		// [Web발신] 표시 제거
		if (data.contains("[Web발신]\n\n")) {
			data = data.replace("[Web발신]\n\n", "");
		}
		if (data.contains("[web발신]\n\n")) {
			data = data.replace("[web발신]\n\n", "");
		}
		if (data.contains("[Web발신]\n")) {
			data = data.replace("[Web발신]\n", "");
		}
		if (data.contains("[web발신]\n")) {
			data = data.replace("[web발신]\n", "");
		}
		if (data.contains("[Web발신]")) {
			data = data.replace("[Web발신]", "");
		}
		if (data.contains("[web발신]")) {
			data = data.replace("[web발신]", "");
		}
		
		if (data.contains("[Re]")) {
			data = data.replace("[Re]", "");
		}
		
		// 탭(\t) 문자를 공백으로 대체
		if (data.contains("\t")) {
			data = data.replace("\t", " ");
		}
		
		// 맨 앞자리에 있는 whitespace 삭제
		data = BRUtil.trimFront(data);
		
		// arrPattern must be filled before this is called, and its order decides which pattern
		// wins when several could match.
		for (int i=0;i<arrPattern.size();i++) {
			// Indexes below 900 need an exact match for every token; 900 and above match the first
			// token by containment.
			if (arrPattern.get(i).index < 900) {
				int indexData = 0;
				int indexPtData = 0;
				String[] patternData = arrPattern.get(i).data;
				
				if (arrPattern.get(i).index == 618) {
					BRLog.v("");
				}
				
				
				while (indexData < data.length()) {
					String t = "";
					int len = patternData[indexPtData].length();
					
					try {
						t = data.substring(indexData, indexData+len);
					} catch (IndexOutOfBoundsException e) {
						break;
					}
					
					if (patternData[indexPtData].equals(t)) {
						indexPtData++;
					}
					
					// 패턴의 시작 위치 제한: index 300 이상은 앞 10자 이내에서 시작해도 허용, 그 외는 첫 위치에서 시작해야 함
					if (arrPattern.get(i).index >= 300) {
						// For example, index 350 with its first token at offset 11 is rejected,
						// while offset 10 is still accepted.
						if (indexData > 10 && indexPtData <=0 ) {
							break;
						}
					} else {
						if (indexData == 0 && indexPtData <=0 ) {
							break;
						}
					}

					// Tokens must appear in order, but any text may lie between them.
					if (indexPtData < patternData.length) {
						indexData++;
					} else {
						find = true;
						ptData.type = arrPattern.get(i).index;
						// On an extraction error the match still counts: type is kept, money
						// becomes "0" and text "".
						try {
							getPetternData(ptData, data, arrPattern.get(i).index);
						} catch (NullPointerException e) {
							e.printStackTrace();
							ptData.money = "0";
							ptData.text = "";
							ptData.errMsg = "NullPointerException : " + e.getMessage();
						} catch (IndexOutOfBoundsException e) {
							e.printStackTrace();
							ptData.money = "0";
							ptData.text = "";
							ptData.errMsg = "IndexOutOfBoundsException : " + e.getMessage();
						} catch (Exception e) {
							e.printStackTrace();
							ptData.money = "0";
							ptData.text = "";
							ptData.errMsg = "Exception : " + e.getMessage();
						}
						break;
					}
				}
				
				if (find) {
					break;
				}
			} else {
				int indexData = 0;
				int indexPtData = 0;
				String[] patternData = arrPattern.get(i).data;
				
				if (arrPattern.get(i).index == 912) {
					BRLog.v("");
				}
				
				while (indexData < data.length()) {
					String t = "";
					int len = patternData[indexPtData].length();
					
					try {
						t = data.substring(indexData, indexData+len);
						
						// The "@" marker and surrounding spaces are dropped from the first token
						// before the containment test.
						if (indexPtData == 0) {
							if (arrPattern.get(i).index == 912) {
								t = t.replace("[", "");
							}
							
							String tmpP = patternData[indexPtData].replace("@", "");
							tmpP = tmpP.trim();
							
							if (t.indexOf(tmpP) >= 0) {
								indexPtData++;
							}
						} else if (patternData[indexPtData].equals(t)) {
							indexPtData++;
						}
						
						if (indexData == 0 && indexPtData <=0 ) {
							break;
						}
					} catch (IndexOutOfBoundsException e) {
						break;
					}

					if (indexPtData < patternData.length) {
						indexData++;
					} else {
						find = true;
						ptData.type = arrPattern.get(i).index;
						// As in the branch above, an index error during extraction keeps the match,
						// with money "0" and text "".
						try {
							getPetternData(ptData, data, arrPattern.get(i).index);
						} catch (IndexOutOfBoundsException e) {
							e.printStackTrace();
							ptData.money = "0";
							ptData.text = "";
							ptData.errMsg = "IndexOutOfBoundsException : " + e.getMessage();
						}

						break;
					}
				}
				
				if (find) {
					break;
				}
			}
		}
		
		if (find) {
			ptData.text = ptData.text.replace("\n", "");
			ptData.money = ptData.money.replace("\n", "");
		} else {
			ptData.errMsg = "not found pattern!!";
		}
		
		return ptData;
	}	

 	/**
 	 * Returns str from the first occurrence of sign onward, with the sign kept at the front. A
 	 * later indexOf(sign) on the result therefore returns 0. If sign is absent, str comes back
 	 * whole.
 	 */
 	private static String removeFrontSign(String str, String sign)
 	{
    	int index = str.indexOf(sign);
    	if (index >=0)
    	{
    		return str.substring(index, str.length());
    	}
    	else
    	{
    		return str;
    	}
	}
 	
 	/**
 	 * Reads the amount at the end of orgData. It walks the trimmed text from the right, keeps
 	 * characters BRUtil.isNum accepts, skips commas and stops at the first other character.
 	 * Example: "Paid 1,234" gives "1234" and sets lastIndex[0] to 5, so substring(0, 5) is "Paid "
 	 * with the stopping space included. If every character is a digit or comma, lastIndex[0] is
 	 * never written and the caller's initial value stays. Empty input gives "". Positions count in
 	 * the trimmed copy, so they match the caller's string only when it has no leading whitespace.
 	 */
 	private static String passingMoney(String orgData, int[] lastIndex)
 	{
 		String s = orgData.trim(); 
 		int i;
 		String returnData = "";
 		String str;
 		// Scanning right to left means only the number touching the end is read; digits further
 		// left are cut off by the first separator.
 		for (i = s.length() ; i > 0 ; i--) {
 			str = s.substring(i-1, i);
 			if (BRUtil.isNum(str)) {
 				returnData = str + returnData;
 			}
 			else if (!(",".equals(str))) {
 				if (lastIndex != null)
 					lastIndex[0] = i;
 				return returnData;	
 			}
 		} 		
 		return returnData;
 	}
 	
 	
 	/**
 	 * Cuts orgData just before the first sign. Because the test is index > 0, a sign at position 0
 	 * leaves the text whole, the same as a missing sign.
 	 */
 	private static String removeBackSign(String orgData, String sign)
 	{
 		String returnData;
 		int index;
 		index = orgData.indexOf(sign);
	    if(index > 0){
	    	returnData = orgData.substring(0,index);
	    }else{
	    	returnData = orgData;
	    }		
  		return returnData;	
 	}
 	
 	/**
 	 * Fills ptData.money and ptData.text using the layout picked by index. Most branches leave
 	 * money as digits without commas, but a few copy it verbatim. Several branches append to
 	 * ptData.text or ptData.money, or call length() or replace() on them, without a null check.
 	 * Both fields must therefore be non-null, and the appending branches expect them to start
 	 * empty. Offsets such as ":" + 3 skip the marker plus the characters that follow it in that
 	 * layout, so any change to a layout needs its offsets changed too. A missing marker usually
 	 * leaves the fields untouched. Many substring calls assume the text is at least as long as the
 	 * layout implies.
 	 */
 	private static void getPetternData(SMSPtData ptData,  String data, int index) {
 		
 		String tmpText = "";
 		String tmpData = "";
 		int len;
 		int index1, index2, index3, index4, index5, index6;
 		String tmp1 = "";
 		
 		switch (index) {
 		
 		// The amount ends at "원." and the text follows it. The front is first cut at "님", so
 		// earlier text cannot supply the marker.
 		case 0: case 33: case 41: case 50: case 55: case 51: case 67: case 68:
 		case 91: case 124: case 136: case 154: case 160: case 165: case 226:
 			{
 			
 			tmpData = removeFrontSign(data, "님");
 			len = tmpData.length();
 			index1 = tmpData.indexOf("원."); 
 			// index1 > 0 rejects a missing marker; index1 < len always holds once indexOf has
 			// succeeded.
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null);  				
 			
	 			// + 2 skips the two-character "원." marker.
	 			String tmp2 = tmpData.substring(index1+2, len);
	 			if (index == 33) {
					index2 = tmp2.indexOf("예정.");
					if (index2>=0) {
						ptData.text = tmp2.substring(index2+2, tmp2.length());
					}	 				
	 			}
	 			else if (index == 67) {
					// For 67, the text starts two characters after the next "원": the marker plus
					// one separator.
					index2 = tmp2.indexOf("원");
					if (index2>=0) {
						ptData.text = tmp2.substring(index2+2, tmp2.length());
					}	 				
	 			}
	 			else {
		 			index2 = tmp2.indexOf("원.");
					if (index2>=0) {
						ptData.text = tmp2.substring(index2+2, tmp2.length());
					}
					// If no second "원." was found, the last line of the remainder is used instead.
					if (ptData.text == null || ptData.text.length() <= 0) {
						String[] tmpT = tmp2.split("\n");
		 				if (tmpT != null && tmpT.length > 0)
		 					ptData.text = tmpT[tmpT.length - 1];
					}
					// For 165, the text keeps what follows the ":" and the two characters after
					// it. A ':' at position 0 is ignored.
					if (index == 165) {
						if (ptData.text.length() > 0) {
							index2 = ptData.text.indexOf(":");
							if (index2 > 0) {
								ptData.text = ptData.text.substring(index2+3);
							}
						}
					}


	 			}
 			}
 			
 			break;
 			}
 		case 1: case 62: case 172:
 			{
 			tmpData = removeFrontSign(data, "님");
 			len = tmpData.length();
 			int index0 = tmpData.indexOf("님");
 			if (index0 <= 0)
 				index0 = tmpData.indexOf("*") + 2;
 			tmpData.substring(0, index0);
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null);  				
 			
	 			// + 1 skips the one-character "원".
	 			String tmp2 = tmpData.substring(index1+1, len);
	 			tmp2 = tmp2.replace("(일시불)", "");
	 			tmp2 = removeBackSign(tmp2, "누적");
	 			
	 			index3 = tmp2.indexOf(":");
	 			
	 			if (index == 62 &&index3 > 2) {
	 				ptData.text = tmp2.substring(index3+3);
	 			}
	 			else { 			
		 			// Copying character by character and trimming at the last one gives
		 			// tmp2.trim(). An empty tmp2, however, leaves text as it was.
		 			for(int i = 0; i <tmp2.length(); i++) {
		 				String str = tmp2.substring(i, i+1);
		 				tmpText = tmpText + str;
		 				if (i == tmp2.length() - 1)
		 					ptData.text = tmpText.trim();
		 			}
		 			// For 172, the text is cut before "출금가능액" when that marker appears after
		 			// position 0.
		 			if (index == 172) {
		 				index4 = ptData.text.indexOf("출금가능액");
		 				if (index4>0) {
		 					ptData.text = ptData.text.substring(0, ptData.text.indexOf("출금가능액"));
		 				}
		 			}
	 			}
 			}
 			break;
 			}
 			
 		case 2: case 16: case 31: case 43: case 45: case 77:  case 110: 
 		case 123: case 148: case 155: case 161: case 162: case 168:  
 		case 189: case 250: case 271:
 			{
 			
			
 			tmpData = removeFrontSign(data, "님");
 			len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				// lastIndex marks where the text before the amount ends; see passingMoney.
 				int[] lastIndex = new int[1]; lastIndex[0] = 0;
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, lastIndex);
  				
 				if (index == 45) {
 					// For 45, the text lies between "/" (skipping it and two more characters) and
 					// "액". Both markers must appear in that order.
 					index2 = tmpData.indexOf("/");
 					index3 = tmpData.indexOf("액");
 					if (index2>0 && index3>0 && index2<index3)
 						ptData.text = tmpData.substring(index2+3, index3);
 				}
 				
 				else if (index == 155) {
 					// For 155, the description comes before the amount: whatever follows the ":"
 					// and two characters in the part that precedes the number.
 					tmp1 = tmpData.substring(0, lastIndex[0]);
 					index2 = tmp1.indexOf(":");
 					if (index2>0 && tmp1.length() > (index2+3))
 						ptData.text = tmp1.substring(index2+3);
 				}
 				else {
	 			// Unlike other groups, tmp2 starts at the "원" itself. The replace below removes it
	 			// along with every other "원".
	 			String tmp2 = tmpData.substring(index1, len);
	 			tmp2 = tmp2.replace("원", "");
	 			tmp2 = tmp2.replace("사용", "");
	 			tmp2 = removeBackSign(tmp2, "누적");
	 			for(int i = 0; i <tmp2.length(); i++) {
	 				String str = tmp2.substring(i, i+1);
	 				tmpText = tmpText + str;
	 				if (i == tmp2.length() - 1)
	 					ptData.text = tmpText.trim();
	 			}
	 			
	 			if (index == 77) {
	 				ptData.text = ptData.text.replace("(일시불)", "");
	 			}
	 			else if (index == 161) {
	 				// For 161, a leading '/' is dropped, then the text ends two characters before
	 				// the next '/'. charAt(0) requires non-empty text.
	 				if (ptData.text.charAt(0) == '/')
	 					ptData.text = ptData.text.substring(1);
	 				
	 				index2 = ptData.text.indexOf("/");
	 				if (index2 > 0) {
	 					ptData.text = ptData.text.substring(0, index2-2);
	 				}
	 			}
	 			else if (index == 162) {
	 				ptData.text = ptData.text.replace(",", "");
	 			}	 
	 			else if (index == 189) {
					// For 189, only the first line is kept.
					index4 = ptData.text.indexOf('\n');
					if (index4 > 0)
						ptData.text = ptData.text.substring(0,index4);
				}

 				} 
 			}
 			
 			break;
 			}
 			
 		case 3: case 44: case 54:  case 130:  case 132: 
 		case 137: case 146: case 268: case 275: case 276: case 283:  
 		case 284: case 285: case 286: case 287: case 288: case 289: 
 		case 290: case 587: case 906:
 			{
 			
			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
	 		index1 = tmpData.indexOf("원"); 
	 		if (index1> 0 && index1 < len) {
	 			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	 			
	 			tmp1 = tmpData.substring(0, index1);
	 			ptData.money = passingMoney(tmp1, lastIndex); 
	 			
	 			// sign is the character that ends the backward scan below. The text is whatever
	 			// lies between it and the amount.
	 			String sign = "";
	 			if (index == 3 || index == 130) 
	 				sign = "님";
	 			else if (index == 44 || index == 137) 
	 				sign = "일";
	 			else if (index == 54) 
	 				sign = "월";
	 			else if (index == 132) { 
	 				// 132 uses a line break as its sign and steps lastIndex back one, so the scan
	 				// starts before the character that stopped passingMoney.
	 				sign = "\n"; 
	 				lastIndex[0] -= 1;
	 			}
	 			
	 			if (index == 146) {
	 				ptData.text = "후불교통";
	 			}
	 			else if (index == 587) {
	 				ptData.text = "IBK기업은행 체크교통 출금 예정";
	 			}
	 			else if (index == 268) {
	 				// For 268, the first seven characters go into the label, so the message must
	 				// have at least seven.
	 				String tmp4 = tmpData.substring(0, 7);
	 				ptData.text = "KB국민카드 " + tmp4 + " 결제금액";
	 			}
	 			else if (index == 275) {
	 				ptData.text = "삼성카드 교통";
	 			}
	 			else if (index == 276 || index == 283) {
	 				ptData.text = "기업BC 교통";
	 			}
	 			else if (index == 284) {
	 				ptData.text = "신한BC 교통";
	 			}
	 			else if (index == 285) {
	 				ptData.text = "농협BC 교통";
	 			}
	 			else if (index == 286) {
	 				ptData.text = "국민BC 교통";
	 			}
	 			else if (index == 287) {
	 				ptData.text = "SC은행BC 교통";
	 			}
	 			else if (index == 288) {
	 				ptData.text = "우리BC 교통";
	 			}
	 			else if (index == 289) {
	 				ptData.text = "부산BC 교통";
	 			}
	 			else if (index == 290) {
	 				ptData.text = "대구BC 교통";
	 			}
	 			else {
	 				// Scans left from the character that stopped passingMoney, which is included,
	 				// to the nearest sign. The text is set only when the sign is found. For 906
	 				// the sign stays empty, which never equals a one-character string, so its text
	 				// is left unchanged.
	 				for (int i = lastIndex[0]; i > 0; i--) {
	 					String str = tmp1.substring(i-1, i);
	 					if (str.equals(sign)) {
	 						ptData.text = tmpText;
	 						break;
	 					}
	 					tmpText = str + tmpText;
	 				}
	 				if (index == 137) {
	 					if (ptData.text.length() > 0 && ptData.text.indexOf("결제금액은") >= 0) {
	 						// Keeps the text through the first four characters of "결제금액은",
	 						// dropping the final "은" and everything after it.
	 						ptData.text = ptData.text.substring(0, ptData.text.indexOf("결제금액은") + 4);
	 					}
	 				}	 					
	 			}
			}
	 			
 			break;
 			}
 			
 		case 4: case 27: case 32:
 			{
 			
			tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
	 		
	 			index1 = tmpData.indexOf("원."); 
	 			if (index1> 0 && index1 < len) {
	 				tmp1 = tmpData.substring(0, index1);
	 				ptData.money = passingMoney(tmp1, null); 
		 			
	 				// With "누적금액" present (and not layout 32), the text is the tail after the last
	 				// "원". The loop stops when the previous character is '원' and never reads index
	 				// 0.
	 				if (index != 32 && tmpData.indexOf("누적금액") != -1) {
	 			 		for (int i = tmpData.length() - 1; i > 0; i--) {
	 			 			if (tmpData.charAt(i-1) == '원')
	 			 				break;
	 			 			ptData.text = tmpData.charAt(i) + ptData.text;  
	 			 		}
	 					// Layout 27 falls back to the last line, but only when there are more than
	 					// four lines.
	 					if (index == 27 && (ptData.text.trim().length() == 0 || ptData.text.trim().equals("."))) {
	 						String[] tmp = tmpData.split("\n");
	 		 				if (tmp != null && tmp.length > 4)
	 		 					ptData.text = tmp[tmp.length - 1];	 						
	 					} 
	 		 			// A leading '.' left over from "원." is removed.
	 		 			if (ptData.text.length() > 0 && ptData.text.charAt(0) == '.')
	 		 				ptData.text = ptData.text.substring(1);
	
	 				}	 				
	 				else {
	 					// Otherwise the text is everything after the last '.'.
	 					for (int i = tmpData.length() - 1; i >= 0; i--) {
	 			 			if (tmpData.charAt(i) == '.')
	 			 				break;
	 			 			ptData.text = tmpData.charAt(i) + ptData.text;  
	 			 		}	 					
	 				}
	 	
	 			}	 			
  			
 			break;
 			}
 			
 		case 5: case 28: case 29: case 40: case 42: case 61: case 70: case 75:
 		case 78: case 79: case 84: case 85: case 87: case 90: case 92: 
 		case 93: case 95: case 96: case 97: case 98: case 99: case 102:
 		case 103: case 111: case 115: case 116: case 118: case 119: case 122: 
 		case 125: case 126:	case 129: case 135: case 139: case 141: case 145: 
 		case 151: case 153: case 157: case 159: case 174: case 175: case 179: 
 		case 185: case 186: case 187: case 188: case 193: case 203: case 219:
 		case 221: case 225: case 229: case 278: case  280: case 903: case 904:
 		case 905: case 907: case 908: case 909: case 912: case 913:
 			{
 		
 			
 	 		// Money comes from the first "원" in the whole message, before the "님" cut. Text is
 	 		// taken from after "님".
 	 		tmpData = data;
			len = tmpData.length();
	 		index1 = tmpData.indexOf("원"); 
	 		if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null);  
				tmpData = removeFrontSign(data, "님");
				index2 = tmpData.indexOf(":");
				if (index == 122) {
					// For 122, the first character (the "님" kept by removeFrontSign) is dropped
					// and the lines are joined with spaces.
					ptData.text = tmpData.substring(1).replace("\n", " ");
				}
				else if (index == 229) {
					// For 229, the text starts two characters after the "원" that follows "출금가능액".
					index2 = tmpData.indexOf("출금가능액");
					if (index2 >= 0) {
						ptData.text = tmpData.substring(index2);
						index2 = ptData.text.indexOf("원");
						if (index2 >= 0)
							ptData.text = ptData.text.substring(index2+2);
					}
				}
				else if (index2 >= 0){
					ptData.text = tmpData.substring(index2+3, tmpData.length());
					
					if (index == 280) {
						if (ptData.text.indexOf("잔액") > 0) {
							index3 = ptData.text.indexOf("잔액");
							ptData.text = ptData.text.substring(index3);
						}
						
					}
					// A "원" inside the text counts as an amount boundary, and everything through
					// it is dropped. This does not apply when the "원" belongs to "병원" or "의원": in
					// that case the cut happens only if a separate "원" comes earlier. Layouts 141
					// and 157 also drop through a second "원".
					if (ptData.text.indexOf("원") > 0) {
						index3 = ptData.text.indexOf("원");
						index4 = ptData.text.indexOf("병원");
						index5 = ptData.text.indexOf("의원");
						if (index4 <= 0 && index5 <= 0) {
							ptData.text = ptData.text.substring(ptData.text.indexOf("원")+1);
							if (index == 141 || index == 157)
								ptData.text = ptData.text.substring(ptData.text.indexOf("원")+1);
						}
						else if (index3 < index4 || index3 < index5) {
							ptData.text = ptData.text.substring(ptData.text.indexOf("원")+1);
						}
					}
				}
		 	}

 			break;	
 			}
 		
 		
 		case 6: case 144: case 211: case 212: case 213: case 214:
 		case 215: case 216: case 217: case 218: case 264:
 			{
	 			
	 			tmpData = removeFrontSign(data, "님");
		 		len = tmpData.length();
		 		int index0 = tmpData.indexOf("님"); 
		 		index1 = tmpData.indexOf("원"); 
		 		
		 		// The fragments "원*" and "*원" are removed so the first "원" is the currency marker.
		 		// index0 above was taken before this removal; len and index1 are taken again after it.
		 		if (tmpData.indexOf("원*") > 0) 
		 			tmpData = tmpData.replace("원*", "");
		 		if (tmpData.indexOf("*원") > 0) 
		 			tmpData = tmpData.replace("*원", "");
		 		len = tmpData.length();
		 		index1 = tmpData.indexOf("원");
		 		
		 		// If there is no "님" and the first "원" lies within 12 characters, the search
		 		// restarts at position 12, so the text needs at least 12 characters. If no later
		 		// "원" exists, -1 + 12 gives 11, which still passes the check below.
		 		if (index0 == -1 && index1 < 12) 
		 			index1 = tmpData.substring(12).indexOf("원") + 12;
		 		
		 		if (index1> 0 && index1 < len) {
	 				tmp1 = tmpData.substring(0, index1);
	 				
	 				// 144 removes dots, because passingMoney stops at any character that is
	 				// neither a digit nor a comma.
	 				if (index == 144)
	 					tmp1 = tmp1.replace(".", "");
	 				ptData.money = passingMoney(tmp1, null);  
	 				
 					// "결제예정금액" after position 0 overrides every layout in this group with a fixed
 					// label.
 					index2 = tmpData.indexOf("결제예정금액");
 					if (index2 > 0) {
 						ptData.text = "[현대카드] 결제예정금액";
 					}	 		
	 				else if (index == 211 || index == 212 || index == 213 || 
	 						index == 214 || index == 215 || index == 216 || 
	 						index == 217 || index == 218) {
	 					// Blank lines are collapsed so the description is always the third line.
	 					// With fewer than three lines, the fixed label is used.
	 					tmpData = tmpData.replace("\n\n", "\n");
	 					String[] tmp = tmpData.split("\n");
	 					if (tmp != null && tmp.length > 2)
	 						ptData.text = tmp[2];
	 					else
	 						ptData.text = "[현대카드]";
	 					
	 				}	 										
	 				else if (index == 264) {
	 					
	 					tmpData = tmpData.substring(index1, len);
	 					tmpData = removeBackSign(tmpData, "누적");
	 					// For 264, the text is the last space-free word after the amount, before
	 					// "누적".
	 					for (int i = tmpData.length()-1 ; i >= 0 ; i--) {
	 						String str = tmpData.substring(i,i+1);	 						
	 						if (" ".equals(str))
	 							break;
	 						ptData.text = str + ptData.text;
	 					}
	 				}
	 			
	 				else {
			 			String tmp2 = tmpData.substring(index1, len);
			 			tmp2 = tmp2.replace("원", "");
			 			tmp2 = tmp2.replace("(일시불)", "");
			 			// Only a "누적" that starts a line ends the text here.
			 			tmp2 = removeBackSign(tmp2, "\n누적");
			 			for(int i = 0; i <tmp2.length(); i++) {
			 				String str = tmp2.substring(i, i+1);
			 				tmpText = tmpText + str;
			 				if (i == tmp2.length() - 1)
			 					ptData.text = tmpText.trim();
			 			}
	 				}
		 		}
		 		
 			break;
 			}
 			
 		case 7: case 19: case 73: case 150: case 191: case 223: 
 			{
 			
 			
		 	// Layouts 7 and 150 search the whole message; the rest start at the first "(".
		 	if (index == 7) {
		 		tmpData = data;
		 	}
			else if (index == 150) {
				tmpData = data;
			}
			else {
				tmpData = removeFrontSign(data, "(");	
			}
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null);  
 			
 				if (index == 150) {
 					// "확인요망" is four characters long, and the text is whatever follows it.
 					index2 = tmpData.indexOf("확인요망");
 					if (index2>=0) {
	 					ptData.text = tmpData.substring(index2 + 4, tmpData.length());
 					}
 				}
 				else if (index == 223) {
 					index2 = tmpData.indexOf("/");
 					if (index2>=0) {
	 					ptData.text = tmpData.substring(index2 + 3);
 					}
 				}	 					
 				else {
		 			String tmp2 = tmpData.substring(index1+1, len);
		 			
		 			if (index == 191) {
		 				ptData.text = tmp2;
		 			}
		 			else {
						// The text runs from three past the ":" up to a following "누적", or to the
						// end. Without a ':' after position 0, the text follows the next "원".
						index2 = tmp2.indexOf(":");
						index3 = tmp2.indexOf("누적");
						if (index2 > 0) { 
							if (index3 > 0) 		
								ptData.text = tmp2.substring(index2+3, index3);
							else
								ptData.text = tmp2.substring(index2+3,tmp2.length());
						}
						else {
							index2 = tmp2.indexOf("원");
							if (index2>=0) {
								ptData.text = tmp2.substring(index2+1, tmp2.length());
							}	 				
						}
		 			}
 				}
 			}
 		
 			break;	
 			}
 			
 		case 8: case 23: case 24: case 49: case 76: case 100: case  131: 
 		case 197: case 202: case 220: case 265: case 266:
 			{
 			
				 			
	 		tmpData = data;
	 		if (tmpData.indexOf("원*") > 0) 
	 			tmpData = tmpData.replace("원*", "");
	 		if (tmpData.indexOf("*원") > 0) 
	 			tmpData = tmpData.replace("*원", "");
	 		
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			// Here the skip is unconditional: a first "원" within 12 characters is passed over, so
 			// the message needs at least 12 characters.
 			if (index1 < 12) 
 				index1 = tmpData.substring(12).indexOf("원") + 12;
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				// Fewer than 10 characters before the marker means it does not end the amount. The
 				// next "원" is used instead, and tmpData restarts after the first one.
 				if (tmp1.length() < 10) {
 					tmpData = tmpData.substring(index1+1);
 					len = tmpData.length();
 					index1 = tmpData.indexOf("원"); 
 					// Returning here leaves money unset and also skips the newline cleanup at the
 					// end of the method.
 					if (index1< 0)
 						return;
 					
 					tmp1 = tmpData.substring(0, index1);
 				}
 				
 				ptData.money = passingMoney(tmp1, null);
 				if (index == 202 && tmpData.contains("결제예정금액")) {
 					ptData.text = "광주카드 결제예정금액";
 				}
 				else {
		 			String tmp2 = tmpData.substring(index1, len);
		 			tmp2 = tmp2.replace("원", "");
		 			
		 			// Only the first of "잔액", "누적" and "사용가능액", in that priority, ends the text,
		 			// and only when found after position 0.
		 			if (tmp2.indexOf("잔액") > 0) 
		 				tmp2 = removeBackSign(tmp2, "잔액");
		 			else if(tmp2.indexOf("누적") > 0)
		 				tmp2 = removeBackSign(tmp2, "누적");
		 			else if(tmp2.indexOf("사용가능액") > 0)
		 				tmp2 = removeBackSign(tmp2, "사용가능액");
		 			
		 			for(int i = 0; i <tmp2.length(); i++) {
		 				String str = tmp2.substring(i, i+1);
		 				tmpText = tmpText + str;
		 				if (i == tmp2.length() - 1)
		 					ptData.text = tmpText.trim();
		 			}
		 			// For 76, the text ends three characters before a '/' found at position 4 or
		 			// later.
		 			if (index == 76) {
		 				index4 = ptData.text.indexOf("/");
		 				if (index4>3)
		 					ptData.text = ptData.text.substring(0, index4-3);
		 			}
		 			else if (index == 100 && ptData.text != null && ptData.text.length() > 10) {
		 				if (ptData.text.substring(0,1).equals("/"))
		 					ptData.text = ptData.text.substring(1);
		 				index6 = ptData.text.indexOf("/");
		 				if (index6>3)
		 					ptData.text = ptData.text.substring(0, index6-3);
		 			}
	 			}
 					
 			}
 		
 			break;	
 			}
 			
 		case 9: case 89:
 			{
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
	 		if (index1> 0 && index1 < len) {
	 			tmp1 = tmpData.substring(0, index1);
	 			ptData.money = passingMoney(tmp1, null); 
	 			
	 			String tmp2 = tmpData.substring(index1+1, len);
	 			// "일시불" is removed wherever it occurs.
	 			tmp2 = tmp2.replace("일시불", "");
	 			tmp2 = removeBackSign(tmp2, "누적");
	 			for(int i = 0; i <tmp2.length(); i++) {
	 				String str = tmp2.substring(i, i+1);
	 				tmpText = tmpText + str;
	 				if (i == tmp2.length() - 1)
	 					ptData.text = tmpText.trim();
	 			}
	 		}
	 		
 			break;
 			}
 			
 		case 10: case 46: case 53: case 66: case 71: case 72: case 82: case 86: 
 		case 127: case 149: case 167: case 182: case 184: case 199: case 200:
 		case 201: case 205: case 222: case 910:
 			{
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
	 		index1 = tmpData.indexOf("원"); 
	 		if (index1 > 0 && index1 < len) {
	 			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	 			tmp1 = tmpData.substring(0, index1);
	 			ptData.money = passingMoney(tmp1, lastIndex); 
	 			// If the first pass yields nothing usable, the amount is retried at "0원". tmp1
	 			// then includes that '0', so the amount ends in it.
	 			if (ptData.money == null || ptData.money.length() == 0 || ptData.money.contains(":")) {
	 				index2 = tmpData.indexOf("0원");
	 				if (index2 >0 && index2 < len) {
	 					tmp1 = tmpData.substring(0, index2+1);
		 				ptData.money = passingMoney(tmp1, lastIndex); 		
	 				}
	 			}
	 			// If lastIndex is still 0 because digits filled all of tmp1, tmp2 is empty and no
	 			// text comes from it.
	 			String tmp2 = tmpData.substring(0, lastIndex[0]);
	 			index2 = tmp2.indexOf(":");
	 			if (index2 >=0)
	 				ptData.text = tmp2.substring(index2+3, tmp2.length());

	 			// ptData.text must be non-null here, since the replace below runs even without a
	 			// '/'.
	 			if (index == 82 || index == 182 || index == 222) {
	 				index3 = tmp2.indexOf("/");
	 				if (index3 >= 0) {
		 				ptData.text = tmp2.substring(index3+3, tmp2.length());
	 				}
	 				ptData.text = ptData.text.replace("(\n-", "");
	 			}
	 			else if (index == 127) {
	 				index3 = tmp2.indexOf("님");
	 				if (index3 >= 0)
		 				ptData.text = tmp2.substring(index3+1, tmp2.length());
	 					
	 			}
	 			else if (index == 184) {
	 				index3 = tmp2.indexOf("]");
	 				if (index3 >= 0)
		 				ptData.text = tmp2.substring(index3+1, tmp2.length());
	 					
	 			}
	 			else if (index == 199 || index == 200 || index == 205) {
	 				// For 199, 200 and 205, the text starts one character past the three-character
	 				// "일시불".
	 				index3 = tmpData.indexOf("일시불");
	 				if (index3 >= 0)
		 				ptData.text = tmpData.substring(index3+4, tmpData.length());
	 					
	 			}
	 		}
	 		
 			break;
 			}
 			
 		case 11: case 20:  case 607:
 			{
 			 			
	 		tmpData = data;
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null);  
 				
 				// Money comes from the raw message, text from after "님". For 607 the text starts
 				// three past the ":", otherwise one past the next "원" or two past the ":".
 				String tmp2 = removeFrontSign(data, "님");
 						
 				index2 = tmp2.indexOf("원");
 				
 				if (index == 607) {
 					index2 = tmp2.indexOf(":");
 					if (index2 >= 0)
	 					ptData.text = tmp2.substring(index2+3, tmp2.length());
 				}
 				else if (index2 >= 0)
 					ptData.text = tmp2.substring(index2+1, tmp2.length());
 				else {
 					index2 = tmp2.indexOf(":");
 					if (index2 >= 0)
	 					ptData.text = tmp2.substring(index2+2, tmp2.length());		
 				}
 			}
 		
 			break;
 			}
 			
 		case 12: case 13:  case 18:  case 60:  case 74:  case 88:  case 134: 
 		case 140:  case 147:  case 256: case 552:
 			{
 			
 			
 	 		tmpData = data;
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			// Layout 74 needs a space after "원".
 			if (index == 74) {
 				index1 = tmpData.indexOf("원 ");
 			}
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null);  
 				
 				String tmp2 = removeFrontSign(data, "님");
 						
 				index2 = tmp2.indexOf(":");
 				if (index == 140 || index == 147) {
 					// 140 and 147 use the three-character "일기준" instead of ":", so + 3 starts
 					// right after it.
 					index2 = tmp2.indexOf("일기준");
 				}
 				if (index2 >= 0) {
 					ptData.text = tmp2.substring(index2+3, tmp2.length());
 					if (index == 13) {
 						index3 = ptData.text.indexOf("원");
 						if (index3 > 0) 
 							ptData.text = ptData.text.substring(index3+1);
 					}
 					else if (index == 88) {
 						// For 88, the text ends one character before "누계".
 						index3 = ptData.text.indexOf("누계");
 						if (index3 > 0) 
 							ptData.text = ptData.text.substring(0,index3-1);
 					}
 					else if (index == 134) {
						// For 134, the text starts four characters past a second ':'.
						index2 = ptData.text.indexOf(":");
						if (index2 >= 0) {
		 					ptData.text = ptData.text.substring(index2+4,ptData.text.length());
						}
 					}
 					else if (index == 140) {
 						ptData.text =  ptData.text.replace("\n", "");
 					}
 					
 				}
 			}
 		
 			break;
 			}
 			
 		case 14: case 176: case 181:
 			{
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				// A "원" not followed by a space or newline is part of a word, so the next "원" is
 				// used. Example: the first "원" at 5 and the next one at 3 in the rest gives 5 + 1
 				// + 3 = 9. Without a second "원", index2 is -1 and index1 stays 5.
 				char ch = tmpData.charAt(index1+1);
 				String tmp2;
 				int[] lastIndex = new int[1];
 				lastIndex[0] = 0;
 				if (ch == ' ' || ch == '\n')
 				{}
 				else { 
 					tmp2 = tmpData.substring(index1+1);
 					index2 = tmp2.indexOf("원");
 					index1 = index1 + index2 + 1;
 				}
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, lastIndex); 
 				
 				if (index == 181) {
		 			// lastIndex - 1 also drops the character that stopped passingMoney.
		 			tmp1 = tmp1.substring(0,lastIndex[0]-1);
		 			index2 = tmp1.indexOf("님의");
		 			if (index2 >= 0) 
		 				ptData.text = tmp1.substring(index2+2, tmp1.length());
 				}
 				else {
		 			tmp1 = tmp1.substring(0,lastIndex[0]-1);
		 			index2 = tmp1.indexOf(":");
		 			if (index2 >=0)
		 				ptData.text = tmp1.substring(index2+3, tmp1.length());
	 			}
 			}
 		
 			break;
 			}
 			
 		case 15: case 30: case 38: case 39:
 			{
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0,index1);
 				
 				int lastIndex[] = new int[1];
 				lastIndex[0] = 0;
 				
 				ptData.money = passingMoney(tmp1, lastIndex); 
 				tmp1 = tmpData.substring(index1+1, tmpData.length());
     			// The text runs from after the "원" to three characters before the first '/', so
     			// that '/' must sit at least three characters in.
     			index2 = tmp1.indexOf("/"); 
     			if (index2>=0) {
     				ptData.text = tmp1.substring(0, index2-3);
     			}
 			}
  			
 			break;
 			}
 			
 		case 17: 
 			{
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				int[] lastIndex = new int[1];
 				lastIndex[0] = 0;
 				ptData.money = passingMoney(tmp1, lastIndex); 
		 			
		 		// For 17, the text lies between the first "일" and the amount.
		 		String tmp2 = tmpData.substring(0, lastIndex[0]);
		 		index2 = tmp2.indexOf("일");
				if (index2>=0)
					ptData.text = tmp2.substring(index2+1, tmp2.length());
 			}
 		
 			break;
 			}
 			
 		case 21: case 94: case 138: case 195: 
 			{
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
		 		String tmp2 = tmpData.substring(index1+1, tmpData.length());
		 	
		 		// + 3 skips the three-character "예정.".
		 		index2 = tmp2.indexOf("예정.");
				if (index2>=0) {
					ptData.text = tmp2.substring(index2+3, tmp2.length());
				}
 			}
 		
 			break;
 			}
 			
 		case 22: case 113: case 117: case 142: case 156: case 177: case 180:
 		case 190: case 282:
 			{
 			
 			
 	 		tmpData = data;	
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원");
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
 				
 				// For 22, the text follows the first "원" after the "님" cut. The rest of the group
 				// uses fixed labels.
 				if (index == 22) {
 					String tmp2 = removeFrontSign(data, "님");
 					index2 = tmp2.indexOf("원");
 					if (index2 >= 0)
 						ptData.text = tmp2.substring(index2+1, tmp2.length());
 				}
 				else if (index == 113) {
 					ptData.text = "경남BC 결제금액";
 				}
 				else if (index == 117) {
 					ptData.text = "기업BC 결제금액";
 				}
 				else if (index == 142) {
 					ptData.text = "NH농협카드 결제금액";
 				}
 				else if (index == 156 || index == 180) {
 					ptData.text = "우리카드 결제금액";
 				}
 				else if (index == 177) {
 					ptData.text = "수협BC 결제금액";
 				}
 				else if (index == 190) {
 					ptData.text = "우리카드 결제금액";
 				}
 				else if (index == 282) {
 					ptData.text = "NH농협카드 결제금액";
 				}
 			}

 			break;
 			}
 			
 		case 25: case 35: case 36: 
 			{
 			
 		
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
 				
 				// "/승인/" is four characters, so + 5 skips it plus one more. The result is appended
 				// to the existing text.
 				index2 = tmpData.indexOf("/승인/");
 				if (index2 >= 0)
 					ptData.text = ptData.text + tmpData.substring(index2 + 5);
 				else {
 					if (tmpData.indexOf("삼성가족카드") >= 0) {
 						String[] arrTmp = tmpData.split("\n");
 		 				// The last line is used only when there are more than three lines.
 		 				if (arrTmp.length> 3)
 		 					ptData.text = arrTmp[arrTmp.length- 1];
 					}
 					else {
 						if (index == 35) {
 				 			// For 35 with "누적", the text runs from the "원" to three characters
 				 			// before the '/', then the leading '원' is dropped.
 				 			if (tmpData.indexOf("누적") > 0) {
 				 				index3 = tmpData.indexOf("/");
 				 				if (index3 >= 4) 
 				 					ptData.text = tmpData.substring(index1, index3-3);
 				 				
 				 				if (ptData.text.length() > 0) {
 				 					if (ptData.text.charAt(0) == '원')
 				 						ptData.text = ptData.text.substring(1);
 				 				}
 				 			}
 				 			else if (tmpData.indexOf("가능액") > 0) {
 				 				index3 = tmpData.indexOf("/");
 				 				if (index3 >= 4) {
 				 					String tmp4 = tmpData.substring(index3+1);
 				 					index4 = tmp4.indexOf("/");
 				 					if (index4 >= 4)
 				 						ptData.text = tmp4.substring(0, index4-3);
 					 				
 				 				}
 				 			}	 			
 						}
 					}
 					
 		
 				}
 			}
 		
 			break;
 			}
 			
 		case 26: 
 			{
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
 				
 				// The text starts four characters past the ":". Without a ':', that becomes -1 + 4
 				// = 3.
 				index2 = tmpData.indexOf(":");
 				String tmp2 = tmpData.substring(index2+4, len);
 				index3 = tmp2.indexOf("누적");
 				index4 = tmp2.indexOf("원");
 				// With "누적" and a "원" after position 2, the text follows that "원". Otherwise the
 				// first word is appended to the existing text.
 				if (index3 >= 0 && index4 > 2) 
 					ptData.text = tmp2.substring(index4 + 1);
 				else {
 					for (int i = 0 ; i < tmp2.length(); i++) {
 						if (tmp2.charAt(i) == ' ')
 							break;
 						ptData.text += tmp2.charAt(i);
 					}
 				}
 			}
 		
 			break;
 			}
 			
 		case 34: case 121: case 163: 
 			{
 			
 			
	 		// Example: "KRW 12,345.67 Shop" gives money "12345" and text " Shop". The amount
	 		// characters are appended to money, which must start empty.
	 		tmpData = removeFrontSign(data, "KRW");
	 		tmp1 = tmpData.replace("KRW ", "");
	 		len = tmp1.length();
 				for (int i = 0 ; i < len; i++) {
 					if (tmp1.charAt(i) == ' ') {
 						ptData.text = tmp1.substring(i);
 						break;
 					}
 					ptData.money += tmp1.charAt(i);
 				}
 				
 				if (ptData.text.length() > 0 && ptData.text.indexOf("누적") > 0) {
 					ptData.text = ptData.text.substring(0, ptData.text.indexOf("누적"));
 				}
 				ptData.money = ptData.money.replace(",", "");
 				if (ptData.money.indexOf(".") > 0) {
 					ptData.money = ptData.money.substring(0, ptData.money.indexOf("."));
 				}
 				
 			break;
 			}
 			
 			
 		case 37: case 231: case 232: case 233: case 234: case 235: case 236: 
 		case 237: case 238: case 239: case 241: case 242: case 243: case 244: 
 		case 245: case 247: case 248: case 249: case 251: case 252: case 253: 
 		case 254: case 255: case 257: case 258: case 259: case 261: case 262: 
 		case 263: case 267: case 269: case 270: case 272: case 273: case 274: 
 		case 277: case 279: case 291: case 292: case 293: case 294: case 295:
 		case 300:
 			{
	 			// removeFrontSign keeps the issuer label at the front. Each fixed substring length
	 			// skips that label and what follows it, then "*" plus one character is skipped.
	 			// Every count must match its label's length.
	 			if (index == 241 || index == 248) {
	 				tmpData = removeFrontSign(data, "KB국민카드");
	 				tmpData = tmpData.substring(6);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 				
	 				if (tmpData.indexOf("원*") > 0) 
	 					tmpData = tmpData.replace("원*", "");
	 				if (tmpData.indexOf("*원") > 0) 
	 					tmpData = tmpData.replace("*원", "");
	 				
	 				
	 			}
	 			else if (index == 248) {
	 				tmpData = removeFrontSign(data, "KB국민비씨");
	 				tmpData = tmpData.substring(6);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 242) {
	 				tmpData = removeFrontSign(data, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 243) {
	 				tmpData = removeFrontSign(data, "롯데");
	 				tmpData = tmpData.substring(6);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 244) {
	 				tmpData = removeFrontSign(data, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 245) {
	 				tmpData = removeFrontSign(data, "삼성법인");
	 				tmpData = tmpData.substring(9);
	 					
	 			}
	 			else  if (index == 247) {
	 				tmpData = removeFrontSign(data, "신한카드(");
	 				tmpData = tmpData.substring(10);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 258) {
	 				tmpData = removeFrontSign(data, "NH카드");
	 				tmpData = tmpData.substring(10);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 259) {
	 				tmpData = removeFrontSign(data, "NH기업");
	 				tmpData = tmpData.substring(10);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 262) {
	 				tmpData = removeFrontSign(data, "현대체크");
	 				tmpData = tmpData.substring(9);
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 263) {
	 				tmpData = removeFrontSign(data, "님");
	 				if (tmpData.indexOf("원*") > 0) 
	 					tmpData = tmpData.replace("원*", "");
	 				if (tmpData.indexOf("*원") > 0) 
	 					tmpData = tmpData.replace("*원", "");
	 					
	 			}
	 			else  if (index == 267) {
	 				tmpData = removeFrontSign(data, "스마일카드");
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 272) {
	 				tmpData = removeFrontSign(data, "하나");
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = removeFrontSign(tmpData, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 274) {
	 				tmpData = removeFrontSign(data, "님");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 277) {
	 				tmpData = removeFrontSign(data, "*");
	 				tmpData = tmpData.substring(2);
	 					
	 			}
	 			else  if (index == 295) {
	 				tmpData = removeFrontSign(data, "공용카드");
	 				tmpData = tmpData.substring(5);
	 					
	 			}
	 			else {
	 				tmpData = removeFrontSign(data, "님");
	 			}
	 			
	 			len = tmpData.length();
	 			index1 = tmpData.indexOf("원"); 
	 			if (index1 > 0 && index1 < len) {
	 				tmp1 = tmpData.substring(0, index1);
	 				ptData.money = passingMoney(tmp1, null); 
	 				
	 				// + 2 skips the "원" and one more character.
	 				String tmp2 = tmpData.substring(index1+2, len);
	 				index2 = tmp2.indexOf(":");
	 				index3 = tmp2.indexOf("누적");
	 				index4 = tmp2.indexOf("계좌잔액");
	 				index5 = tmp2.indexOf("통장잔액");
	 				index6 = tmp2.indexOf("출금가능액");
	 				int index7 = tmp2.indexOf("누계");
	 				int index8 = tmp2.indexOf("잔액");
	 				int index9 = tmp2.indexOf("잔여");
	 				int index10 = tmp2.indexOf("총누적금액");
	 				
	 				// Order matters. "총누적금액" is handled first. After that, the text runs from
	 				// three past the ':' to one character before the first matching end marker
	 				// after the colon. "잔액" comes last because it also matches inside "계좌잔액" and
	 				// "통장잔액". Without a colon, the text ends before "잔여"; failing that, it starts
	 				// at -1 + 3 = 2.
	 				if (index10 > 0) {
	 					// The text becomes the line that follows the "원\n" after "총누적금액".
	 					tmp2 = tmp2.substring(index10);
	 					index10 = tmp2.indexOf("원\n");
	 					if (index10 > 0) {
	 						tmp2 = tmp2.substring(index10+2);
	 						index10 = tmp2.indexOf("\n");
		 					if (index10 > 0)
		 						ptData.text = tmp2.substring(0, index10); 	
	 					}
	 				}
	 				else if (index2 >= 0 && index3 > index2)  				
	 					ptData.text = tmp2.substring(index2+3, index3-1);
					else if (index2 >= 0 && index4 > index2)  				
	 					ptData.text = tmp2.substring(index2+3, index4-1);
					else if (index2 >= 0 && index5 > index2)  				
	 					ptData.text = tmp2.substring(index2+3, index5-1);
					else if (index2 >= 0 && index6 > index2)  				
	 					ptData.text = tmp2.substring(index2+3, index6-1);
					else if (index2 >= 0 && index7 > index2)  				
	 					ptData.text = tmp2.substring(index2+3, index7-1);
					else if (index2 >= 0 && index8 > index2)  				
	 					ptData.text = tmp2.substring(index2+3, index8-1);
					else if (index9 > 0)  				
	 					ptData.text = tmp2.substring(0, index9-1);
					else
	 					ptData.text = tmp2.substring(index2+3);
						
	 				if (index == 279) {
	 					// For 279, the first four characters are dropped when the text contains a
	 					// ':'.
	 					int index11 = ptData.text.indexOf(":");
	 					if (index11 >= 0)
	 						ptData.text = ptData.text.substring(4);
	 				}
	 			}
	 			
	 			break;
 			}
 		case 47: case 114: 
 			{
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			// A "원" within the first 10 characters is replaced by the position of "원승인". If that
 			// is missing, -1 rejects the message.
 			if (index1 < 10) {
 				index1 = tmpData.indexOf("원승인");
 			}
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				int[] lastIndex = new int[1];
 				lastIndex[0] = 0;
 				ptData.money = passingMoney(tmp1, lastIndex); 
		 			
		 		String tmp2 = tmpData.substring(0, lastIndex[0]);
		 		if (index == 47) {
			 		index2 = tmp2.indexOf("님");
					if (index2>=0)
						ptData.text = tmp2.substring(index2+1);
		 		}
		 		else if (index == 114) {
		 			index2 = tmp2.indexOf("/");
					if (index2>=0) {
						// For 114, the text starts three past the '/' and is flattened to one
						// line.
						ptData.text = tmp2.substring(index2+3);
						ptData.text = ptData.text.replace("\n", "");
					}
		 		}
 				
 			}	
 		
 			break;
 			}
 			
 		case 48: case 105: case 107: case 143: case 166: case 183:
 			{
 			
 			
	 		tmpData = data;
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
		 			
		 		// The text follows the next "원", searched from two characters after the first.
		 		String tmp2 = tmpData.substring	(index1+2);
		 		index2 = tmp2.indexOf("원");
		 		if(index2 >=0)
		 			ptData.text = tmp2.substring(index2+1);
 			}	
 		
 			break;
 			}
 			
 		case 52: case 170: 
 			{
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
		 		String tmp2 = tmpData.substring(index1+2);
				index2 = tmp2.indexOf("(");
				if (index2 >= 0)
					ptData.text = tmp2.substring(0, index2);
				
 			}	
 		
 			break;
 			}
 			
 		case 56: case 164:
 			{
 			
 			
	 		tmpData = data;
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				
 				
 				if (index == 56) {
	 				ptData.money = passingMoney(tmp1, null); 
		 			// For 56, the text is the last '/'-separated segment.
		 			String[] arrData = tmpData.split("/");
		 			if (arrData.length > 0) 
		 				ptData.text = arrData[arrData.length-1];
				}
 				else if (index == 164) {
 					
 					tmp1 = tmp1.replace("[", "");
 					tmp1 = tmp1.replace("]", "");
	 				ptData.money = passingMoney(tmp1, null); 
	 				ptData.text = "갤럭시아컴즈";
 				}
 			}	
 		
 			break;
 			}
 			
 		case 57: 
 			{
 			 			
	 		tmpData = data;
	 		len = tmpData.length();
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1);
 				ptData.money = passingMoney(tmp1, null); 
		 		String[] arrData = tmpData.split("/");
		 		if (arrData.length > 1) {
		 			// Only the first two '/'-separated segments are rejoined, then the bracketed
		 			// label is removed.
		 			ptData.text = arrData[0] + "/" + arrData[1];
		 			ptData.text = ptData.text.replace("[CJ오쇼핑]", "");
		 		}
				
 			}	
 		
 			break;
 			}
 			
 		case 58: case 230: 
 			{
 			
	 		tmpData = data;
	 		len = tmpData.length();
 			// The amount comes before "누계" (58) or "잔액:" (230), with one character dropped before
 			// the marker. The text starts two past the next "원".
 			index1 = tmpData.indexOf("누계");
 			if (index == 230) 
 				index1 = tmpData.indexOf("잔액:"); 
 			if (index1> 0 && index1 < len) {
 				tmp1 = tmpData.substring(0, index1 - 1);
 				ptData.money = passingMoney(tmp1, null); 
 				String tmp2 = tmpData.substring(index1);
 				index2 = tmp2.indexOf("원");
 				if (index2 >= 0) {
		 			ptData.text = tmp2.substring(index2+2);
 				}
 			}
 		
 			break;
 			}
 			
 		case 59: 
 			{
 			
	 		tmpData = data;
 			// After splitting at '▶', segment 2 holds the amount and segment 1 the item name, so
 			// three segments are required.
 			String[] arrData = tmpData.split("▶");
 			if (arrData.length > 2) {
 				tmp1 = arrData[2].replace("결제금액:", "");
 				tmp1 = tmp1.replace("원", "");
	 			ptData.money = tmp1.replace(",", ""); 
	 			String tmp2 = arrData[1].replace("상품명:", "");
	 			ptData.text = tmp2.replace("\n", "");
			}
 		
 			break;
 			}
 			
 		case 63: case 65: case 224: case 227:
 			{
 			
 			// The label is removed first so the amount leads the text. Money is the raw text
 			// before "원", with commas kept.
 			if (index == 63)	tmpData = data.replace("[현대홈쇼핑]", "");
 			else if (index == 65) tmpData = data.replace("[예스이십사]", "");
 			else if (index == 224) tmpData = data.replace("(G마켓)", "");
 			else if (index == 227) tmpData = data.replace("(CJmall)", "");
	 			
 			tmpData = BRUtil.trimFront(tmpData);		
	 		index1 = tmpData.indexOf("원"); 
	 		if (index1 >0) {
	 			ptData.money = tmpData.substring(0, index1);
	 			ptData.text = "";
	 			
	 			if (index == 63) ptData.text = "현대홈쇼핑";
	 			else if (index == 65) ptData.text = "예스이십사";
	 			else if (index == 224) ptData.text = "G마켓";
	 			else if (index == 227) ptData.text = "CJmall";
	 				
	 		}
	 		
				
 			break;
 			}
 			
	    case 64:
 			{
 			tmpData = data;
 			index1 = tmpData.indexOf("***");
 			if (index1 > 0) {
	 			// The amount starts one character after "***". Characters before the first digit
	 			// are skipped, then digits and commas are collected up to the next other
	 			// character. The result is appended to money.
	 			tmpData = tmpData.substring(index1 + 4);
	 			boolean isDit = false;
	 			for (int i = 0; i < tmpData.length(); i++) {
	 				char ch = tmpData.charAt(i);
	 				if (BRUtil.isNumNComa(ch)) {
	 					isDit = true;
	 					ptData.money += ch;
	 				}
	 				else if (isDit) {
	 					tmpData = tmpData.substring(i);
	 					break;
	 				}
	 			}
	 			
	 			if (ptData.money != null)
	 				ptData.money = ptData.money.replace(",", "");
	 					
	 			index1 = tmpData.indexOf("잔액");
	 			if (index1>=0) {
	 				ptData.text = tmpData.substring(0, index1);
	 			}
 			}
 			
 			// no break: the amount is read again by the next group
 			}
 			
	    // Layout 64 also arrives here by fall-through. If a "원" exists after position 0, money is
	    // recomputed and replaces the value collected above. The text from 64 stays, because no
	    // branch below matches 64.
	    case 69: case 128:  case 152:  case 158:
 			{
 			
 			
 			tmpData = data;
 			index1 = tmpData.indexOf("원"); 
 			if (index1> 0) {
 				tmp1 = tmpData.substring(0, index1);
 				// idx starts at 0 by Java default. For 69, the text is everything before the
 				// amount.
 				int[] idx = new int[1];
 				ptData.money = passingMoney(tmp1, idx); 
	 			
 				if (index == 69) {
	 				ptData.text = tmpData.substring(0, idx[0]);
	 			}
	 			else if (index == 128) {
	 				ptData.text = "정상결제 [쿠팡]";
	 			}
	 			else if (index == 152) {
	 				ptData.text = "정상결제 [NHN티켓링크]";
	 			}
	 			else if (index == 158) {
	 				ptData.text = "정상결제 [종합쇼핑몰옥션]";
	 			}
 			}
 		
 			break;
 			}
 			
  		case 80: case 206:
 			{
 			
 			
 			
	 		tmpData = removeFrontSign(data, "님");
	 		len = tmpData.length();
 			
 			String[] tmp = tmpData.split("\n");
 			if (tmp != null && tmp.length > 3) {
 				ptData.money = tmp[3].replace("원", "");
 				ptData.money = ptData.money.replace(",", "");
 				ptData.text = tmp[2];
 			}
 		
 			break;
 			}
 			
 		case 81: case 83: case 101: case 104: case 108: case 120: case 169:  case 173: 
 		case 178: case 192: case 194: case 198: case 204: case 207: 
 		case 208: case 209: case 210: case 228: case 246:
 			{
 			
	 		tmpData = data;
	 		// "[원스토어" is removed so its "원" is not taken as the amount marker. Layout 228 gets
	 		// that name back through its fixed label.
	 		index3 = tmpData.indexOf("[원스토어");
	 		if (index3 >=0 )
	 			tmpData = tmpData.replace("[원스토어", "");
	 		index1 = tmpData.indexOf("원"); 
	 		if (index1> 0) {
	 			tmp1 = tmpData.substring(0, index1);
	 			int[] idx = new int[1]; 
	 			ptData.money = passingMoney(tmp1, idx); 
	 			
	 			if (index == 81) {
	 				ptData.text = "[티몬페이] NH카드";
	 			}
	 			else if (index == 83) {
	 				String[] tmp = tmpData.split("\n");
	 				if (tmp != null && tmp.length > 1)
	 					ptData.text = tmp[1];
	 			}
	 			else if (index == 101 || index == 169) {
	 				ptData.text = "Smile Pay 농협";
	 			}
	 			else if (index == 104) {
	 				ptData.text = "[구글] 콘텐츠이용료";
	 			}
	 			else if (index == 108) {
	 				ptData.text = "애터미";
	 			}
	 			else if (index == 120) {
	 				ptData.text = "[Paynow] KB국민카드 결제";
	 			}
	 			else if (index == 173) {
	 				ptData.text = "[T store] 콘텐츠이용료";
	 			}
	 			else if (index == 178) {
	 				ptData.text = "LG U+ 결제안내 구글스토어";
	 			}
	 			else if (index == 192 || index == 194) {
	 				ptData.text = "SmilePay 결제완료";
	 			}
	 			else if (index == 198) {
	 				ptData.text = "LG U+ 휴대폰결제 구글Play스토어";
	 			}
	 			else if (index == 204) {
	 				ptData.text = "SmilePay 옥션 / NH카드";
	 			}
	 			else if (index == 207) {
	 				ptData.text = "SmilePay G마켓 / NH은행";
	 			}
	 			else if (index == 208) {
	 				ptData.text = "SmilePay 지마켓 / 비씨카드";
	 			}
	 			else if (index == 209) {
	 				ptData.text = "SmilePay 옥션 / 비씨카드";
	 			}
	 			else if (index == 210) {
	 				ptData.text = "SmilePay 지마켓 / 국민은행";
	 			}
	 			else if (index == 228) {
	 				ptData.text = "[원스토어] 콘텐츠이용료";
	 			}
	 			else if (index == 246) {
	 				ptData.text = "SmilePay 지마켓 / NH은행";
	 			}
	 			
	 		}
	 		
 			break;
 			}
 			
	    case 106:
 			{
 				
 				tmpData = data;
		 		index1 = tmpData.indexOf(")원");
		 		if (index1> 0) {
	 				tmp1 = tmpData.substring(0, index1);
	 				int[] idx = new int[1]; 
	 				ptData.money = passingMoney(tmp1, idx);
	 				
	 				if (index == 106)
	 					ptData.text = "하나은행";

	 			}     
 			break;
 			}
 			
	    case 109: case 171:
			{
				
	 			tmpData = removeFrontSign(data, "님");
	 			// "원입니다" is preferred over the first "원".
	 			index1 = tmpData.indexOf("원입니다");
	 			if (index1 == -1)
	 				index1 = tmpData.indexOf("원");
	 			if (index1 > 0) {
	 				tmp1 = tmpData.substring(0, index1);
	 				int[] idx = new int[1];
	 				ptData.money = passingMoney(tmp1, idx);
	 				
	 				if (index == 109)
	 					ptData.text = "하나카드 총사용액";
	 				else if (index == 171)
	 					ptData.text = "씨티신세계카드 총청구결제";
	 			}
	 			
	 			break;
			}
 			
	    case 112: case 133: case 196:
 			{
 				tmpData = data;		
		 		len = tmpData.length();
 	 			index1 = tmpData.indexOf("원"); 
 	 			if (index1> 0 && index1 < len) {
 	 				tmp1 = tmpData.substring(0, index1);
 	 				ptData.money = passingMoney(tmp1, null); 

 	 				if (index == 112) {
 	 					String tmp2 = tmpData.substring(index1+2);
 						// "사용." is three characters, so + 3 starts right after it.
 						index2 = tmp2.indexOf("사용.");
 						if (index2>=0)
 		 					ptData.text = tmp2.substring(index2+3);		 					
 	 				}
 	 				else if (index == 133) {
 	 					int idx = tmpData.indexOf("[삼성카드]");
 	 					if (idx >= 0) {
 	 						// For 133, the six-character bracketed label is skipped and the next
 	 						// four characters are kept.
 	 						tmp1 = tmpData.substring(idx+6).replace("\n", "");
 	 						ptData.text = tmp1.substring(0,4) + " 후불 하이패스";
 	 					}
 	 				}
 	 				else if (index == 196) {
 	 					String tmp2 = tmpData.substring(index1+2);
 						// For 196, + 3 skips the two-character "사용" and one more character.
 						index2 = tmp2.indexOf("사용");
 						if (index2>=0)
 		 					ptData.text = tmp2.substring(index2+3);		 					
 	 				}
 	 			}
 				
 				break;
			}
 			
	    case 260: case 618:
	    	{
	    		tmpData = removeFrontSign(data, "승인");
	    		tmpData = removeFrontSign(tmpData, "*");
	    		// Skips the "*" and one more character.
	    		tmpData = tmpData.substring(2);
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			// 618 keeps the whole remainder; the others start three past a '/' found after
	    			// position 0.
	    			String tmp2 = tmpData.substring(index1+2, len);
	    			index2 = tmp2.indexOf("/");
	    			if (index == 618)
	    				ptData.text = tmp2;
	    			else if (index2 > 0)
	    				ptData.text = tmp2.substring(index2+3);
	    		}
	    		
	    		break;
	    	}
	    	
	    case 281:
	    	{
	    		tmpData = removeFrontSign(data, "*");
	    		// Skips the "*" and two more characters. The first line is the text and the second
	    		// the amount.
	    		tmpData = tmpData.substring(3);
	    		String[] tmp = tmpData.split("\n");
	    		if (tmp != null && tmp.length > 1) {
	    			if (tmp[0] != null)
	    				ptData.text = tmp[0];
	    			if (tmp[1] != null)
	    				ptData.money = tmp[1];
	    			if (ptData.money.length() > 0) {
	    				ptData.money = ptData.money.replace("원", "");
	    				ptData.money = ptData.money.replace(",", "");
	    			}
	    		}
	    		
	    		break;
	    	}
	    	
	    case 500:
	    	{
	    		tmpData = data;
	    		String[] tmpData2 = tmpData.split("\n");
	    		if (tmpData2.length > 4) {
	    			// The amount is on the second-to-last line and the text on the third-to-last,
	    			// so five lines are required.
	    			int mIndex = tmpData2.length - 2;
	    			int tIndex = tmpData2.length - 3;
	    			ptData.money = passingMoney(tmpData2[mIndex], null);
	    			ptData.text = tmpData2[tIndex];
	    		}
	    		
	    		break;
	    	}
	    	
	    case 501: case 514: case 521: case 562: case 574: case 613:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		// Splits at the first "출금" (or else "입금") found after position 0. The amount
	    		// follows the marker and the text comes from the part before it.
	    		index4 = data.indexOf("출금");
	    		index5 = data.indexOf("입금");
	    		String tmp3 = "";
	    		if (index4 > 0) {
	    			tmp1 = tmpData.substring(index4);
	    			tmp3 = tmpData.substring(0, index4);
	    		}
	    		else if (index5 > 0) {
	    			tmp1 = tmpData.substring(index5);
	    			tmp3 = tmpData.substring(0, index5);
	    		}
	    		else
	    			tmp1 = tmpData;
	    		
	    		index1 = tmp1.indexOf("원");
	    		if (index1 > 0) {
	    			String tmp2 = tmp1.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp2, lastIndex);
	    			if (index == 574) {
	    				ptData.text = tmp1.substring(index1+1);
	    			}
	    			else if (index == 613) {
	    				if (index4 > 0)
	    					ptData.text = ptData.text + " 출금";
	    				else if (index5 > 0)
	    					ptData.text = ptData.text + " 입금";
	    			}
	    			else {
	    				tmp3 = tmp3.trim();
	    				// The text is the last word before the marker, read back to a space or
	    				// '*'.
	    				for (int i = tmp3.length() - 1; i >= 0; i--) {
	    					if (tmp3.charAt(i) == ' ' || tmp3.charAt(i) == '*')
	    						break;
	    					ptData.text = tmp3.charAt(i) + ptData.text;
	    				}
	    				if (index == 521) {
	    					if (index4 > 0)
	    						ptData.text = ptData.text + " 출금";
	    					else if (index5 > 0)
	    						ptData.text = ptData.text + " 입금";
	    				}
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 502:
	    	{
	    		tmpData = data;
	    		String[] tmpData2 = tmpData.split("\n");
	    		if (tmpData2.length > 3) {
	    			// For 502, the amount is on the fourth line and the text follows the first "원"
	    			// of the whole message.
	    			String tmp2 = tmpData2[3].replace("원", "");
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp2, lastIndex);
	    			index1 = tmpData.indexOf("원");
	    			ptData.text = data.substring(index1+1);
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 503: case 554: case 557: case 559: case 563: case 564: case 568:
	    case 569: case 594: case 596: case 612: case 617:
	    	{
	    		tmpData = removeFrontSign(data, "님");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			ptData.money = passingMoney(tmp1, null);
	    			String tmp2 = tmpData.substring(index1+1, tmpData.length());
	    			index2 = tmp2.indexOf("원");
	    			if (index2 >= 0) {
	    				if (tmp2.indexOf("잔액") >= 0) {
	    					index3 = tmp2.indexOf("잔액");
	    					// For 563, the text runs from 14 characters past "-****-" to one
	    					// before "잔액"; the fallback starts six past "****".
	    					if (index == 563) {
	    						index4 = tmp2.indexOf("-****-");
	    						if (index4 > 8) {
	    							ptData.text = tmp2.substring(index4+14, index3-1);
	    						}
	    						else {
	    							index5 = tmp2.indexOf("****");
	    							if (index5 > 3)
	    								ptData.text = tmp2.substring(index5+6, index3-1);
	    						}
	    					}
	    					else if (index3 > 2)
	    						ptData.text = tmp2.substring(1, index3-1);
	    				}
	    				else
	    					ptData.text = tmp2.substring(index2+1, tmp2.length());
	    			}
	    			else if (index == 510) {
	    				ptData.text = tmp2;
	    			}
	    			else if (index == 564) {
	    				index4 = tmp2.indexOf("-****-");
	    				if (index4 > 8 && tmp2.length() > 14)
	    					ptData.text = tmp2.substring(index4+14);
	    			}
	    			else if ((index == 568 || index == 569) && tmp2.length() > 1) {
	    				ptData.text = tmp2.substring(1);
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 504: case 512:
	    	{
	    		tmpData = removeFrontSign(data, "님");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			// The amount follows the marker. The text runs from position 1 through the
	    			// character that stopped passingMoney; lastIndex > 0 means such a character
	    			// exists.
	    			index2 = tmpData.indexOf("출금");
	    			if (index2 < 0)
	    				index2 = tmpData.indexOf("입금");
	    			if (index2 > 0)
	    				tmp1 = tmpData.substring(index2+2);
	    			else
	    				tmp1 = tmpData.substring(0);
	    			index1 = tmp1.indexOf("원");
	    			tmp1 = tmp1.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			if (lastIndex[0] > 0)
	    				ptData.text = tmp1.substring(1, lastIndex[0]);
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 505:
	    	{
	    		tmpData = data;
	    		String[] tmpData2 = tmpData.split("\n");
	    		if (tmpData2.length > 3) {
	    			// For 505, the amount is on the third line and the text lies between the first
	    			// "원" and "잔액".
	    			String tmp2 = tmpData2[2].replace("원", "");
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp2, lastIndex);
	    			index1 = tmpData.indexOf("원");
	    			index2 = tmpData.indexOf("잔액");
	    			if (index1 > 0) {
	    				if (index2 > 0)
	    					ptData.text = data.substring(index1+1, index2);
	    				else
	    					ptData.text = data.substring(index1+1);
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 506: case 585:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			ptData.money = passingMoney(tmp1, null);
	    			String tmp2 = tmpData.substring(index1+1, tmpData.length());
	    			index2 = tmp2.indexOf("(");
	    			if (index2 >= 0)
	    				ptData.text = tmp2.substring(0, index2);
	    		}
	    		// A fallback label like checkIPCHul's, except withdrawal is always checked first
	    		// and the balance test is skipped.
	    		if (ptData.text.length() == 0) {
	    			index4 = data.indexOf("출금");
	    			index5 = data.indexOf("입금");
	    			if (index4 >= 0)
	    				ptData.text = "출금";
	    			else if (index5 >= 0)
	    				ptData.text = "입금";
	    		}
	    		
	    		break;
	    	}
	    	
	    case 507: case 584: case 608: case 609:
	    	{
	    		tmpData = removeFrontSign(data, ">");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("잔액");
	    		if (index1 > 0 && index1 < len) {
	    			// The amount comes before "잔액" and ':' is removed. For 507, the text runs from
	    			// position 10 to the amount.
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			ptData.money = ptData.money.replace(":", "");
	    			if (index == 507)
	    				ptData.text = tmp1.substring(10, lastIndex[0]);
	    		}
	    		if (ptData.text.length() == 0) {
	    			index4 = data.indexOf("출금");
	    			index5 = data.indexOf("입금");
	    			if (index4 >= 0)
	    				ptData.text = "출금";
	    			else if (index5 >= 0)
	    				ptData.text = "입금";
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 508: case 511: case 545: case 575: case 578: case 586: case 603:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			if (index == 508) {
	    				// For 508, the last '-' segment is used, and the text runs from position 2
	    				// to the marker.
	    				String[] arrData = tmp1.split("-");
	    				if (arrData.length > 1) {
	    					String tmp2 = arrData[arrData.length - 1];
	    					index2 = tmp2.indexOf("입금");
	    					if (index2 == -1)
	    						index2 = tmp2.indexOf("출금");
	    					if (index2 >= 0)
	    						ptData.text = tmp2.substring(2, index2);
	    				}
	    			}
	    			else {
	    				String tmp2 = tmpData.substring(index1+1, len);
	    				// The text runs from after "원" up to "잔액".
	    				ptData.text = removeBackSign(tmp2, "잔액");
	    				if (index == 578 && ptData.text != null)
	    					ptData.text = ptData.text.replace("확인되었습니다.", "");
	    			}
	    			if (index == 586 && ptData.text.length() > 0) {
	    				ptData.text = "삼성카드 " + ptData.text;
	    				ptData.text = ptData.text.replace("했습니다.", "");
	    			}
	    			checkIPCHul(ptData, data);
	    		}
	    		
	    		break;
	    	}
	    	
	    case 509: case 516: case 546: case 555: case 614:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		index2 = tmpData.indexOf("잔액");
	    		if (index1 > 0 && index1 < len && index2 > 0 && index2 < len) {
	    			// The amount lies between the two-character marker and "잔액", and the marker
	    			// must appear after position 0.
	    			ptData.money = tmpData.substring(index1+2, index2).trim().replace(",", "");
	    			ptData.money = ptData.money.replace("원", "");
	    			String[] tmp2 = tmpData.split("\n");
	    			// With more than two lines, the last line is the text, blanked if it contains
	    			// "잔액". A single line takes its text from the last space three characters past
	    			// "잔액". Two lines give no text.
	    			if (tmp2.length > 2) {
	    				ptData.text = tmp2[tmp2.length - 1];
	    				if (ptData.text.indexOf("잔액") >= 0)
	    					ptData.text = "";
	    			}
	    			else if (tmp2.length == 1) {
	    				String tmp3 = tmpData.substring(index2+3);
	    				for (int i = 0; i < tmp3.length(); i++) {
	    					if (tmp3.charAt(i) == ' ')
	    						ptData.text = tmp3.substring(i);
	    				}
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 513: case 588:
	    	{
	    		tmpData = data;
	    		// tmpLen is the marker length: 3 for "출금액" or "입금액", 2 for the two-character
	    		// fallbacks. The amount is the first word after the marker, appended to money. The
	    		// rest, starting with its space, becomes the text; without a space, the text is
	    		// the whole part.
	    		int tmpLen = 3;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금액");
	    		if (index1 == -1)
	    			index1 = tmpData.indexOf("입금액");
	    		if (index1 == -1) {
	    			index1 = tmpData.indexOf("출금");
	    			tmpLen = 2;
	    		}
	    		if (index1 == -1) {
	    			index1 = tmpData.indexOf("입금");
	    			tmpLen = 2;
	    		}
	    		index2 = tmpData.indexOf("잔액");
	    		if (index1 > 0 && index1 < len && index2 > 0 && index2 < len) {
	    			tmp1 = tmpData.substring(index1 + tmpLen, index2);
	    			tmp1 = tmp1.replace("\n", " ");
	    			for (int i = 0; i < tmp1.length(); i++) {
	    				if (tmp1.charAt(i) == ' ') {
	    					tmp1 = tmp1.substring(i);
	    					break;
	    				}
	    				ptData.money = ptData.money + tmp1.charAt(i);
	    			}
	    			if (ptData.money != null)
	    				ptData.money = ptData.money.replace(",", "");
	    			if (tmp1.length() > 0)
	    				ptData.text = tmp1;
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 515: case 519: case 537: case 538: case 601:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금 ");
	    		index2 = tmpData.indexOf("입금 ");
	    		// && binds tighter than ||, so either marker found after position 0 qualifies.
	    		if (index1 > 0 && index1 < len || index2 > 0 && index2 < len) {
	    			if (index1 == -1)
	    				index1 = index2;
	    			tmp1 = BRUtil.trimFront(tmpData.substring(index1+3));
	    			for (int j = 0; j < tmp1.length(); j++) {
	    				if (tmp1.charAt(j) == ' ' || tmp1.charAt(j) == '\n') {
	    					// With that bracketed marker and a '/', the text is everything after
	    					// the last '/'.
	    					if (tmpData.indexOf("[Citi") >= 0 && tmpData.indexOf("/") >= 0) {
	    						for (int i = tmpData.length() - 1; i > 0; i--) {
	    							if (tmpData.charAt(i) == '/')
	    								break;
	    							ptData.text = tmpData.charAt(i) + ptData.text;
	    						}
	    					}
	    					else {
	    						// Otherwise the text follows the amount word, using its last line
	    						// when "잔액" appears.
	    						String tmp2 = tmp1.substring(j+1);
	    						if (tmp2.indexOf("잔액") >= 0) {
	    							String[] arrTmp = tmp2.split("\n");
	    							if (arrTmp.length > 1)
	    								ptData.text = arrTmp[arrTmp.length - 1];
	    						}
	    						else
	    							ptData.text = tmp2;
	    					}
	    					break;
	    				}
	    				ptData.money = ptData.money + tmp1.charAt(j);
	    			}
	    			checkIPCHul(ptData, data);
	    			// Commas are removed only after checkIPCHul.
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		
	    		break;
	    	}
	    	
	    case 517:
	    	{
	    		tmpData = data;
	    		String[] tmp = tmpData.split("\n");
	    		if (tmp.length > 4) {
	    			// For 517, the amount is on the third line and the text on the second, so five
	    			// lines are required.
	    			ptData.money = tmp[2].replace("출금", "");
	    			ptData.money = ptData.money.replace(",", "");
	    			ptData.text = tmp[1];
	    		}
	    		if (ptData.text.length() == 0) {
	    			index4 = data.indexOf("출금");
	    			index5 = data.indexOf("입금");
	    			if (index4 >= 0)
	    				ptData.text = "출금";
	    			else if (index5 >= 0)
	    				ptData.text = "입금";
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 518: case 582: case 900: case 901: case 902:
	    	{
	    		tmpData = removeFrontSign(data, "출금");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			// 900 and 902 take the text after "원", and 901 gets a fixed label. Below, the
	    			// part between two past "원" and three before ":" replaces the text whenever
	    			// that range is non-empty; 582 always becomes "출금".
	    			if (index == 900 || index == 902)
	    				ptData.text = tmpData.substring(index1+1);
	    			else if (index == 901)
	    				ptData.text = "쿠팡";
	    			
	    			if (index == 582) {
	    				ptData.text = "출금";
	    			}
	    			else {
	    				index2 = tmpData.indexOf(":");
	    				if (index2 >= 0 && index1 + 2 < index2 - 3)
	    					ptData.text = tmpData.substring(index1+2, index2-3);
	    			}
	    		}
	    		if (ptData.text.length() == 0) {
	    			index4 = data.indexOf("출금");
	    			index5 = data.indexOf("입금");
	    			if (index4 >= 0)
	    				ptData.text = "출금";
	    			else if (index5 >= 0)
	    				ptData.text = "입금";
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 520: case 556:
	    	{
	    		if (index == 520)
	    			tmpData = removeFrontSign(data, "출금");
	    		else
	    			tmpData = removeFrontSign(data, "입금");
	    		// Quotes are removed and the text is cut at "잔액". The first word is the text and
	    		// the second the amount, so two words are required.
	    		tmpData = tmpData.replace("\"", "");
	    		index1 = tmpData.indexOf("잔액");
	    		if (index1 >= 0)
	    			tmpData = tmpData.substring(0, index1);
	    		String[] tmp = tmpData.split(" ");
	    		ptData.money = tmp[1].replace(",", "");
	    		ptData.text = tmp[0];
	    		for (int i = 0; i < data.length(); i++) {}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 522: case 523:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금 ");
	    		index2 = tmpData.indexOf("입금 ");
	    		// When there is a line break after position 0, the markers are searched with a
	    		// trailing newline instead of a space.
	    		index5 = tmpData.indexOf("\n");
	    		if (index5 > 0) {
	    			index1 = tmpData.indexOf("출금\n");
	    			index2 = tmpData.indexOf("입금\n");
	    		}
	    		if (index1 > 0 && index1 < len || index2 > 0 && index2 < len) {
	    			if (index1 == -1)
	    				index1 = index2;
	    			tmpData.substring(index1+3);
	    			tmpData.substring(0, index1);
	    			// Money is everything after the two-character marker, with spaces and commas
	    			// removed.
	    			ptData.money = tmpData.substring(index1+2);
	    			ptData.money = ptData.money.replace(" ", "");
	    			ptData.money = ptData.money.replace(",", "");
	    			// In a multi-line message the text is the line after "**". In a single line it
	    			// runs from after the first space following "**" to one character past the
	    			// marker.
	    			index3 = tmpData.indexOf("**");
	    			if (index3 > 0) {
	    				if (index5 > 0) {
	    					tmp1 = tmpData.substring(index3);
	    					String[] tmp = tmp1.split("\n");
	    					if (tmp.length > 1)
	    						ptData.text = tmp[1];
	    				}
	    				else {
	    					tmp1 = tmpData.substring(index3);
	    					index4 = tmp1.indexOf(" ");
	    					if (index4 >= 0)
	    						ptData.text = tmpData.substring(index3+1+index4, index1+3);
	    				}
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 605:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		String[] tmp = tmpData.split("\n");
	    		if (tmp != null && tmp.length > 3)
	    			ptData.money = tmp[tmp.length - 1];
	    		ptData.money = ptData.money.replace(" ", "");
	    		ptData.money = ptData.money.replace(",", "");
	    		ptData.text = tmp[tmp.length - 2];
	    		
	    		// no break: continues with the next group
	    	}
	    	
	    // Layout 605 arrives here by fall-through. If "출금 " or "입금 " occurs after position 0, its
	    // money is overwritten below, and the text branch appends to the line already stored for
	    // 605.
	    case 524: case 525: case 526: case 527: case 528: case 529: case 530:
	    case 531: case 532: case 533: case 534: case 535: case 602:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금 ");
	    		index2 = tmpData.indexOf("입금 ");
	    		if (index1 > 0 && index1 < len || index2 > 0 && index2 < len) {
	    			if (index1 == -1)
	    				index1 = index2;
	    			index3 = tmpData.indexOf("원");
	    			// The amount lies between the marker with its space (3 characters) and the
	    			// first "원".
	    			ptData.money = tmpData.substring(index1+3, index3);
	    			ptData.money = ptData.money.replace(",", "");
	    			tmp1 = tmpData.substring(index3+2);
	    			if (index == 602) {
	    				ptData.text = tmp1;
	    			}
	    			else {
	    				// Except for 602, the text is the line that starts two past the next "원".
	    				index4 = tmp1.indexOf("원");
	    				if (index4 >= 0) {
	    					tmp1 = tmp1.substring(index4+2);
	    					for (int i = 0; i < tmp1.length(); i++) {
	    						char ch = tmp1.charAt(i);
	    						if (ch == '\n')
	    							break;
	    						ptData.text = ptData.text + ch;
	    					}
	    				}
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 536:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			index2 = tmpData.indexOf("원");
	    			// For 536, the amount is read right to left from just before the first "원" up
	    			// to a space, and the text is what precedes that space. The first "원" must
	    			// come before "출금".
	    			for (int i = index2 - 1; i >= 0; i--) {
	    				char ch = tmp1.charAt(i);
	    				if (ch == ' ') {
	    					ptData.text = tmp1.substring(0, i);
	    					break;
	    				}
	    				ptData.money = ch + ptData.money;
	    			}
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 539: case 540: case 541: case 570: case 580: case 592: case 593:
	    case 595: case 597: case 598:
	    	{
	    		tmpData = removeFrontSign(data, "님");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			// For 540, the text runs through the first ')'.
	    			if (index == 540) {
	    				String tmp2 = tmpData.substring(index1+1);
	    				if (tmp2.indexOf(")") >= 0)
	    					ptData.text = tmp2.substring(0, tmp2.indexOf(")") + 1);
	    				else
	    					ptData.text = tmp2;
	    			}
	    			else if (index == 570) {
	    				// For 570, the text starts three past a '/' in the part before the amount.
	    				String tmp3 = tmp1.substring(0, lastIndex[0]);
	    				if (tmp3.indexOf("/") > 0)
	    					ptData.text = tmp3.substring(tmp3.indexOf("/") + 3);
	    			}
	    			else if (index == 593) {
	    				// For 593, the label is the default and is replaced by the text three past
	    				// "**".
	    				ptData.text = "[새마을금고]";
	    				String tmp3 = tmp1.substring(0, lastIndex[0]);
	    				index5 = tmp3.indexOf("**");
	    				if (index5 > 0)
	    					ptData.text = tmp3.substring(index5+3);
	    			}
	    			else if (index == 598) {
	    				ptData.text = "[삼성카드] ";
	    				// For 598, two characters are taken starting three past the "원".
	    				ptData.text = ptData.text + tmpData.substring(index1+3, index1+5);
	    			}
	    			else
	    				ptData.text = tmpData.substring(index1+1);
	    			
	    			if (index == 580) {
	    				ptData.text = ptData.text.replace("이\n", "");
	    				ptData.text = ptData.text.replace("감사합니다.", "");
	    			}
	    			else if (index == 592 || index == 595 || index == 597) {
	    				ptData.text = ptData.text.replace("이 ", "");
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 542:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("이체");
	    		if (index1 > 0) {
	    			tmp1 = tmpData.substring(0, index1);
	    			// For 542, the amount is the word before "이체", and the text starts one
	    			// character past "이체출금" or "이체입금".
	    			for (int i = tmp1.length() - 1; i >= 0; i--) {
	    				char ch = tmp1.charAt(i);
	    				if (ch == ' ') {
	    					index2 = tmpData.indexOf("이체출금");
	    					index3 = tmpData.indexOf("이체입금");
	    					if (index2 >= 0) {
	    						if (index2 + 5 < tmpData.length())
	    							ptData.text = tmpData.substring(index2+5);
	    					}
	    					else if (index3 >= 0 && index3 + 5 < tmpData.length())
	    						ptData.text = tmpData.substring(index3+5);
	    					break;
	    				}
	    				ptData.money = ch + ptData.money;
	    			}
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 543:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("쿠팡");
	    		if (index1 > 0) {
	    			tmp1 = tmpData.substring(0, index1);
	    			// For 543, the amount is read backward from the marker to '금'.
	    			for (int i = tmp1.length() - 1; i >= 0; i--) {
	    				char ch = tmp1.charAt(i);
	    				if (ch == '금') {
	    					ptData.text = "쿠팡(coupang)";
	    					break;
	    				}
	    				ptData.money = ch + ptData.money;
	    			}
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 544: case 572:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("잔 ");
	    		if (index1 > 0) {
	    			tmp1 = tmpData.substring(0, index1);
	    			// The amount is the word before "잔 ", and the text is the last word of the
	    			// message.
	    			for (int i = tmp1.length() - 1; i >= 0; i--) {
	    				char ch = tmp1.charAt(i);
	    				if (ch == ' ') {
	    					for (int j = tmpData.length() - 1; j >= 0; j--) {
	    						char ch2 = tmpData.charAt(j);
	    						if (ch2 == ' ')
	    							break;
	    						ptData.text = ch2 + ptData.text;
	    					}
	    					break;
	    				}
	    				ptData.money = ch + ptData.money;
	    			}
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 547: case 581:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		if (index1 >= 0) {
	    			index2 = tmpData.indexOf("잔액");
	    			// The amount lies between the marker and one character before "잔액", so "잔액"
	    			// must be present.
	    			ptData.money = tmpData.substring(index1+2, index2-1);
	    			tmp1 = tmpData.substring(index2+3);
	    			if (index != 581) {
	    				for (int i = 0; i < tmp1.length(); i++) {
	    					char ch = tmp1.charAt(i);
	    					if (ch == ' ') {
	    						ptData.text = tmp1.substring(i+1);
	    						break;
	    					}
	    				}
	    			}
	    			else {
	    				index3 = tmp1.indexOf("\n");
	    				if (index3 > 0)
	    					ptData.text = tmp1.substring(index3+1);
	    			}
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 548: case 549:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		if (index1 >= 0) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1];
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			index2 = tmpData.indexOf("**");
	    			// The text runs from five past "**" to where the amount starts, with newlines
	    			// removed.
	    			String tmp2 = tmpData.substring(index2+5, lastIndex[0]);
	    			ptData.text = tmp2.replace("\n", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 550: case 551:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		index2 = tmpData.indexOf("잔액");
	    		if (index1 >= 0 && index2 > 0) {
	    			tmp1 = tmpData.substring(index1+2, index2);
	    			ptData.money = tmp1.replace("\n", "");
	    			ptData.money = BRUtil.trimFront(ptData.money);
	    			ptData.money = ptData.money.trim();
	    			ptData.money = ptData.money.replace(",", "");
	    			index3 = tmpData.indexOf("**");
	    			// For 550 and 551, the text runs from five past "**" through the end of the
	    			// marker.
	    			String tmp2 = tmpData.substring(index3+5, index1+2);
	    			ptData.text = tmp2.replace("\n", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 553: case 583:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		index2 = tmpData.indexOf("잔액");
	    		if (index1 >= 0 && index2 > 0) {
	    			tmp1 = tmpData.substring(index1+2, index2);
	    			// Leading digits and commas form the amount, and the rest is the text.
	    			for (int i = 0; i < tmp1.length(); i++) {
	    				char ch = tmp1.charAt(i);
	    				if (!BRUtil.isNumNComa(ch)) {
	    					tmp1 = tmp1.substring(i);
	    					break;
	    				}
	    				ptData.money = ptData.money + ch;
	    			}
	    			ptData.text = BRUtil.trimFront(tmp1);
	    			ptData.text = ptData.text.trim();
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 558: case 565: case 577:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		index2 = tmpData.indexOf("잔액");
	    		if (index1 >= 0 && index2 > 0) {
	    			tmp1 = tmpData.substring(index1+2, index2-1);
	    			tmp1 = BRUtil.trimFront(tmp1.replace(":", "").trim());
	    			for (int i = 0; i < tmp1.length(); i++) {
	    				char ch = tmp1.charAt(i);
	    				if (!BRUtil.isNumNComa(ch)) {
	    					tmp1 = tmp1.substring(i);
	    					break;
	    				}
	    				ptData.money = ptData.money + ch;
	    				// If every character is a digit, tmp1 is cleared so 565 appends nothing.
	    				if (i == tmp1.length() - 1)
	    					tmp1 = "";
	    			}
	    			ptData.money = ptData.money.replace(",", "");
	    			if (index == 558) {
	    				String tmp2 = tmpData.substring(index2+4);
	    				index3 = tmp2.indexOf(":");
	    				if (index3 >= 0) {
	    					ptData.text = tmp2.substring(index3+3);
	    					ptData.text = ptData.text.replace("\n", "");
	    					ptData.text = BRUtil.trimFront(ptData.text.trim());
	    				}
	    			}
	    			else if (index == 565) {
	    				// checkIPCHul runs first, so 565 and 577 append to the label it sets.
	    				checkIPCHul(ptData, data);
	    				if (tmp1.length() > 0)
	    					ptData.text = ptData.text + tmp1;
	    			}
	    			else if (index == 577) {
	    				checkIPCHul(ptData, data);
	    				String[] arrTmp = tmpData.split("\n");
	    				if (arrTmp != null && arrTmp.length > 2)
	    					ptData.text = ptData.text + " " + arrTmp[arrTmp.length - 1];
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 560: case 589: case 604:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		if (index1 >= 0) {
	    			index2 = tmpData.indexOf("원");
	    			if (index2 > 0) {
	    				tmp1 = tmpData.substring(0, index2);
	    				int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    				ptData.money = passingMoney(tmp1, lastIndex);
	    				String tmp2 = "";
	    				if (tmp1.length() > 6)
	    					tmp2 = tmp1.substring(0, lastIndex[0] - 1);
	    				index2 = tmp2.indexOf("***");
	    				if (index2 > 0 && tmp2.length() > index2 + 6) {
	    					// The text starts ten characters past "***" in the part before the
	    					// amount.
	    					ptData.text = tmp2.substring(index2+10);
	    					ptData.text = ptData.text.replace("\n", " ");
	    					ptData.text = BRUtil.trimFront(ptData.text.trim());
	    				}
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 561:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		// Requires both "입출통" and a newline after position 0. The last line holds the
	    		// amount and the second-to-last the text.
	    		index1 = tmpData.indexOf("입출통");
	    		if (index1 > 0 && index1 < len) {
	    			tmpData.substring(index1+4);
	    			index2 = tmpData.indexOf("\n");
	    			if (index2 > 0) {
	    				String[] tmp2 = tmpData.split("\n");
	    				if (tmp2.length > 0) {
	    					ptData.money = tmp2[tmp2.length - 1];
	    					ptData.money = ptData.money.replace(" ", "");
	    					ptData.money = ptData.money.replace(",", "");
	    				}
	    				if (tmp2.length > 1)
	    					ptData.text = tmp2[tmp2.length - 2];
	    			}
	    		}
	    		
	    		break;
	    	}
	    	
	    case 566: case 573:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			ptData.text = "구직급여";
	    		}
	    		
	    		break;
	    	}
	    	
	    case 567:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			ptData.text = tmpData.substring(0, lastIndex[0]);
	    			ptData.text = ptData.text.replace("[새마을금고]", "");
	    			if (tmpData.contains("입금"))
	    				ptData.text = ptData.text + " 입금";
	    			else if (tmpData.contains("출금"))
	    				ptData.text = ptData.text + " 출금";
	    		}
	    		
	    		break;
	    	}
	    	
	    case 571: case 576: case 590:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		String[] arrTmp = null;
	    		if (index == 571)
	    			arrTmp = tmpData.split("\n");
	    		else if (index == 576)
	    			arrTmp = tmpData.split("잔액");
	    		else if (index == 590)
	    			arrTmp = tmpData.split("문자통지");
	    		
	    		if (arrTmp != null && arrTmp.length > 0) {
	    			if (index == 571 && arrTmp.length > 2)
	    				tmp1 = arrTmp[arrTmp.length - 2];
	    			else
	    				tmp1 = arrTmp[0];
	    			if (tmp1 != null) {
	    				int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    				ptData.money = passingMoney(tmp1, lastIndex);
	    				if (index == 571) {
	    					ptData.text = arrTmp[arrTmp.length - 1];
	    					if (tmpData.contains("입금"))
	    						ptData.text = ptData.text + " 입금";
	    					else if (tmpData.contains("출금"))
	    						ptData.text = ptData.text + " 출금";
	    				}
	    				else if (index == 576) {
	    					// Layout 576 requires "잔액" to appear, so that a second segment exists.
	    					arrTmp = arrTmp[1].split(" ");
	    					if (arrTmp != null && arrTmp.length > 1)
	    						ptData.text = "제주은행 " + arrTmp[arrTmp.length - 1];
	    					else
	    						ptData.text = "제주은행 지급";
	    				}
	    				else if (index == 590) {
	    					ptData.text = "출금 문자통지수수료";
	    				}
	    			}
	    		}
	    		
	    		break;
	    	}
	    	
	    case 579: case 911:
	    	{
	    		tmpData = removeFrontSign(data, "]");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			tmp1 = tmpData.substring(0, index1);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			if (index == 579) {
	    				tmp1 = tmpData.substring(0, lastIndex[0]);
	    				// For 579, the text follows "***" in the part before the amount.
	    				index2 = tmp1.indexOf("***");
	    				if (index2 >= 0 && tmp1.length() > 4)
	    					ptData.text = tmp1.substring(index2+3).replace("\n", "");
	    			}
	    			else if (index == 911) {
	    				// For 911, the text starts nine past "****" in the part after the amount.
	    				tmp1 = tmpData.substring(lastIndex[0]);
	    				index3 = tmp1.indexOf("****");
	    				if (index3 >= 0 && tmp1.length() > 9)
	    					ptData.text = tmp1.substring(index3+9).replace("\n", "");
	    			}
	    		}
	    		
	    		break;
	    	}
	    	
	    case 591:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("원");
	    		if (index1 > 0 && index1 < len) {
	    			// The amount ends at the second "원".
	    			tmp1 = tmpData.substring(index1+1);
	    			index1 = tmp1.indexOf("원");
	    			if (index1 > 0 && index1 < len) {
	    				String tmp2 = tmp1.substring(0, index1);
	    				int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    				ptData.money = passingMoney(tmp2, lastIndex);
	    				ptData.text = "롯데카드 출금";
	    			}
	    		}
	    		
	    		break;
	    	}
	    	
	    case 599:
	    	{
	    		tmpData = removeFrontSign(data, ">");
	    		tmpData = tmpData.replace("<새마을금고>", "");
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("/");
	    		if (index1 > 0 && index1 < len) {
	    			// The amount ends three characters before the first '/'. The text runs from
	    			// '<' to the amount; because tmp1 is a prefix of tmpData, index2 points to the
	    			// same spot.
	    			tmp1 = tmpData.substring(0, index1 - 3);
	    			int[] lastIndex = new int[1]; lastIndex[0] = 0;
	    			ptData.money = passingMoney(tmp1, lastIndex);
	    			index2 = tmpData.indexOf("<");
	    			ptData.text = tmp1.substring(index2, lastIndex[0]);
	    		}
	    		
	    		break;
	    	}
	    	
	    case 600:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		index2 = tmpData.indexOf("입금");
	    		if (index1 > 0 || index2 > 0) {
	    			if (index1 > 0)
	    				tmp1 = tmpData.substring(index1+2);
	    			else if (index2 > 0)
	    				tmp1 = tmpData.substring(index2+2);
	    			// After the marker, the first space-separated token is the amount and the
	    			// second is the text.
	    			String[] tmp = tmp1.split(" ");
	    			if (tmp != null && tmp.length > 0)
	    				ptData.money = tmp[0];
	    			ptData.money = ptData.money.replace(",", "");
	    			if (tmp != null && tmp.length > 1)
	    				ptData.text = tmp[1];
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 606:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("출금");
	    		if (index1 < 0)
	    			index1 = tmpData.indexOf("입금");
	    		if (index1 >= 0) {
	    			tmp1 = tmpData.substring(index1+2);
	    			String[] tmp = tmp1.split("\n");
	    			if (tmp != null && tmp.length > 0) {
	    				ptData.money = tmp[0];
	    				if (tmp.length > 1)
	    					ptData.text = tmp[1];
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 610: case 611: case 615: case 616:
	    	{
	    		tmpData = data;
	    		len = tmpData.length();
	    		index1 = tmpData.indexOf("출금 ");
	    		index2 = tmpData.indexOf("입금 ");
	    		if (index1 > 0 && index1 < len || index2 > 0 && index2 < len) {
	    			if (index1 == -1)
	    				index1 = index2;
	    			// tmpData now starts at the marker, so the amount starts at position 2.
	    			tmpData = tmpData.substring(index1);
	    			index3 = tmpData.indexOf("원");
	    			ptData.money = tmpData.substring(2, index3);
	    			ptData.money = ptData.money.replace(",", "");
	    			ptData.money = ptData.money.replace(" ", "");
	    			if (tmpData.length() > index3 + 2) {
	    				if (index == 615) {
	    					String s = data.contains("출금") ? "출금 " : "입금 ";
	    					ptData.text = s + tmpData.substring(index3+1);
	    				}
	    				else {
	    					tmp1 = tmpData.substring(index3+2);
	    					index4 = tmp1.indexOf("잔액");
	    					if (index4 > 0)
	    						ptData.text = tmp1.substring(0, index4);
	    				}
	    			}
	    		}
	    		checkIPCHul(ptData, data);
	    		
	    		break;
	    	}
	    	
	    case 800:
	    	{
	    		tmpData = data;
	    		String[] arrTmp = tmpData.split("\n");
	    		if (arrTmp.length > 4) {
	    			// For 800, the amount is on the fourth line with "(US$)" removed, the text is
	    			// on the fifth, and the entry is flagged overseas.
	    			ptData.money = arrTmp[3].replace("(US$)", "");
	    			ptData.money = ptData.money.replace(",", "");
	    			ptData.text = arrTmp[4];
	    			ptData.overseas = true;
	    		}
	    		
	    		break;
	    	}
	    	
	    case 801:
	    	{
	    		tmpData = data;
	    		index1 = tmpData.indexOf("OMR ");
	    		index2 = tmpData.indexOf(" at ");
	    		if (index1 > 0 && index2 > 0) {
	    			// For 801, the amount lies between "OMR " and " at ". The text runs from the
	    			// space after "at" to " on ", which must be present.
	    			ptData.money = tmpData.substring(index1+4, index2);
	    			index3 = tmpData.indexOf(" on ");
	    			ptData.text = tmpData.substring(index2+3, index3);
	    			ptData.money = ptData.money.replace(",", "");
	    		}
	    		
	    		break;
	    	}
	    	
	    case 999:
	    	{
	    		String[] arrTmp = data.split("\n");
	    		if (arrTmp != null && arrTmp.length > 5) {
	    			// For 999, the date is on the third line, the amount on the fifth and the text
	    			// on the sixth.
	    			ptData.date = arrTmp[2];
	    			ptData.money = arrTmp[4];
	    			ptData.text = arrTmp[5];
	    		}
	    		
	    		break;
	    	}
	    	
  		default:
  			break;
 		}
		
		// Runs for every branch that reaches the end of the switch. The early return in the 8
		// group skips this cleanup.
		if (ptData.money != null)
			ptData.money = ptData.money.replace("\n", "");
		
		// Layout 999 keeps its line breaks and leading whitespace in text. Every other layout has
		// its description flattened to one line.
		if (index < 999) {
			if (ptData.text != null) {
				ptData.text = ptData.text.replace("\n", "");
				ptData.text = BRUtil.trimFront(ptData.text);
			}
		}
	}	
 	
 	
 	/**
 	 * Fills an empty description with a withdrawal or deposit label taken from the raw message.
 	 * Non-empty text is left alone, so branches that set text first keep theirs. Requires
 	 * ptData.text to be non-null.
 	 */
 	private static void checkIPCHul(SMSPtData ptData,  String data) {
		if (ptData.text.length() == 0) {
			int index4 = data.indexOf("출금");
			int index5 = data.indexOf("입금");
			// "출금가능액" itself contains "출금". When that marker appears after position 0, the "출금"
			// hit is attributed to it and the message is labelled a deposit; otherwise withdrawal
			// wins.
			if (index4 >=0 && index5 >= 0) {
				int index6 = data.indexOf("출금가능액");
				if (index6 > 0) 
					ptData.text = "입금";
				else
					ptData.text = "출금";
			}
			else if (index4 >=0) 
				ptData.text = "출금";
			else if (index5 >= 0) 
				ptData.text = "입금";
		}
 	}
 	
}
