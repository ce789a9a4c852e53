package com.talbetec.chouse.view.sub;

import java.util.ArrayList;

/**
 * Table of SMS token lists, each a String array of literal fragments, and the registry that pairs
 * every list with a numeric id. This class only stores the arrays and the id each one is
 * registered under.
 */
public class SMSPattern {
	/**
	 * Token order is kept as written in every array, and a fragment may repeat within one array
	 * (PATTERN_019 and PATTERN_020 each list "원" twice). Sorting or deduplicating an array changes
	 * what is passed to Pattern.
	 */
	public static final String[] PATTERN_000 = { "기업BC(", "님.", "원.누적금액", "원." };
	/**
	 * The trailing space in "님 " is part of the literal. The other arrays use "님" without it, so
	 * the two are different tokens.
	 */
	public static final String[] PATTERN_001 = { "신한카드", "님 ", "원" };
	/**
	 * PATTERN_002's first token is contained in the first tokens of PATTERN_003 and PATTERN_017.
	 * Any text holding either of those also holds this one.
	 */
	public static final String[] PATTERN_002 = { "KB국민", "님", "/", ":", "원" };
	/**
	 * PATTERN_003's first token is in turn a prefix of PATTERN_017's first token.
	 */
	public static final String[] PATTERN_003 = { "[KB국민", "님", "교통대금", "원" };
	/**
	 * PATTERN_000 and PATTERN_004 differ only in their first token; their three trailing tokens
	 * are identical.
	 */
	public static final String[] PATTERN_004 = { "KBBC", "님.", "원.누적금액", "원." };
	/**
	 * PATTERN_005, PATTERN_011, PATTERN_012 and PATTERN_013 share their first two tokens and are
	 * told apart only by the third.
	 */
	public static final String[] PATTERN_005 = { "[체크", "원", "NH카드", "님" };
	public static final String[] PATTERN_006 = { "[현대", "님", "원" };
	public static final String[] PATTERN_007 = { "롯데", "(", "원", "누적" };
	/**
	 * PATTERN_008's first token is contained in the first tokens of PATTERN_001, PATTERN_023 and
	 * PATTERN_024. Text that holds any of those also holds this one.
	 */
	public static final String[] PATTERN_008 = { "신한", "/", ":", "원", "잔액" };
	/**
	 * PATTERN_010 is PATTERN_009 without its last token. Id 9 is registered before id 10, so a
	 * walk over arrPattern in list order reaches the longer list first.
	 */
	public static final String[] PATTERN_009 = { "삼성카드", "님", "원", "누적" };
	public static final String[] PATTERN_010 = { "삼성카드", "님", "원" };
	public static final String[] PATTERN_011 = { "[체크", "원", "우리카드", "님" };
	public static final String[] PATTERN_012 = { "[체크", "원", "SC은행BC", "님" };
	public static final String[] PATTERN_013 = { "[체크", "원", "기업BC", "님" };
	public static final String[] PATTERN_014 = { "수협체크", "님", "원" };
	public static final String[] PATTERN_015 = { "외환카드", "님", "원" };
	public static final String[] PATTERN_016 = { "KB체크", "님", "원" };
	public static final String[] PATTERN_017 = { "[KB국민카드]", "님", "일", "원" };
	/**
	 * PATTERN_018, PATTERN_020, PATTERN_022 and PATTERN_028 open with a bare "[". They are told
	 * apart only from the second token on.
	 */
	public static final String[] PATTERN_018 = { "[", "원", "NH기업", "님" };
	public static final String[] PATTERN_019 = { "NH카드", "원", "님", "원" };
	public static final String[] PATTERN_020 = { "[", "원", "NH카드", "님", "원" };
	public static final String[] PATTERN_021 = { "경남BC", "님", "(", ")", "원" };
	public static final String[] PATTERN_022 = { "[", "원", "경남BC", "님" };
	public static final String[] PATTERN_023 = { "신한체크", "/", ":", "원" };
	/**
	 * Starts with the same token as PATTERN_001 but continues with "/" and ":" instead of "님 ".
	 */
	public static final String[] PATTERN_024 = { "신한카드", "/", ":", "원" };
	public static final String[] PATTERN_025 = { "하나체크", "님", "/", ":", "원", "승인" };
	public static final String[] PATTERN_026 = { "하나(", "님", "/", ":", "원" };
	public static final String[] PATTERN_027 = { "우리카드", "님", "/", ":", "원" };
	public static final String[] PATTERN_028 = { "[", "우리카드", "님", "/", ":" };
	public static final String[] PATTERN_029 = { "롯데카드", "님", "원", "/", ":" };
	public static final String[] PATTERN_030 = { "KEB하나", "원", "사용가능액" };
	public static final String[] PATTERN_031 = { "씨티카드", "님", "/", ":", "원" };
	/**
	 * Declared among the low ids but registered under id 78 in init(). Like every id below 240, it
	 * sits at list index 78.
	 */
	public static final String[] PATTERN_078 = { "[JBCard]", "원", "/", ":" };

	/**
	 * Null until init() runs. Each init() call assigns a new list, so a reference taken before a
	 * later call still points at the old list.
	 */
	public static ArrayList<Pattern> arrPattern;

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
}
