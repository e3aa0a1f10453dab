package app.res;

/**
 * Holds only static members: int constants named ID_1 through ID_341 and int arrays named IDS_1
 * through IDS_142, with no methods and no instance state. No constructor is declared, so Java
 * supplies a public no-argument one; an instance adds nothing because every field is static. At
 * run time the class does only one thing: it builds the arrays once, when the class is
 * initialized.
 */
public final class ResourceIds {
	/**
	 * Each ID_ field is a compile-time constant, so javac copies its value into every class that
	 * reads it instead of loading it from here. After any value changes, every reader must be
	 * recompiled, or it keeps the old number. Reading such a constant also does not start
	 * initialization of this class, unlike reading an IDS_ array. ID_1 and ID_2 both equal 2, so
	 * they cannot both be case labels in one switch; that would be a duplicate-label compile
	 * error.
	 */
	public static final int ID_1 = 2;
	/**
	 * Because this value matches ID_1, neither an == test nor a switch on the number can tell
	 * which of the two names supplied it. Code that must tell them apart needs something other
	 * than the value itself.
	 */
	public static final int ID_2 = 2;
	public static final int ID_3 = 6;
	public static final int ID_4 = 42;
	/**
	 * Zero is also the default value of a new int field or int array element. A caller that stores
	 * ID_5 into a freshly allocated int[] therefore cannot tell that slot from one never written,
	 * unless it tracks writes separately.
	 */
	public static final int ID_5 = 0;
	public static final int ID_6 = 3;
	public static final int ID_7 = 3;
	public static final int ID_8 = 7;
	public static final int ID_9 = 43;
	public static final int ID_10 = 1;
	public static final int ID_11 = 4;
	public static final int ID_12 = 0;
	public static final int ID_13 = 4;
	public static final int ID_14 = 8;
	public static final int ID_15 = 44;
	public static final int ID_16 = 2;
	public static final int ID_17 = 5;
	public static final int ID_18 = 1;
	public static final int ID_19 = 5;
	public static final int ID_20 = 9;
	public static final int ID_21 = 45;
	public static final int ID_22 = 3;
	public static final int ID_23 = 6;
	public static final int ID_24 = 2;
	public static final int ID_25 = 6;
	public static final int ID_26 = 10;
	public static final int ID_27 = 46;
	public static final int ID_28 = 4;
	public static final int ID_29 = 7;
	public static final int ID_30 = 3;
	public static final int ID_31 = 12;
	public static final int ID_32 = 47;
	public static final int ID_33 = 0;
	public static final int ID_34 = 5;
	public static final int ID_35 = 8;
	public static final int ID_36 = 4;
	public static final int ID_37 = 14;
	public static final int ID_38 = 48;
	public static final int ID_39 = 1;
	public static final int ID_40 = 6;
	public static final int ID_41 = 9;
	public static final int ID_42 = 49;
	public static final int ID_43 = 2;
	public static final int ID_44 = 7;
	/**
	 * ID_45 through ID_48 all hold 0, as do ID_5, ID_12 and others further down. If these values
	 * were used as keys of a HashMap<Integer, V>, putting all four would leave a single entry
	 * holding whichever value was put last.
	 */
	public static final int ID_45 = 0;
	public static final int ID_46 = 0;
	public static final int ID_47 = 0;
	public static final int ID_48 = 0;
	public static final int ID_49 = 50;
	public static final int ID_50 = 3;
	public static final int ID_51 = 8;
	public static final int ID_52 = 1;
	public static final int ID_53 = 1;
	public static final int ID_54 = 1;
	public static final int ID_55 = 51;
	public static final int ID_56 = 4;
	public static final int ID_57 = 9;
	public static final int ID_58 = 2;
	public static final int ID_59 = 0;
	public static final int ID_60 = 2;
	public static final int ID_61 = 2;
	public static final int ID_62 = 0;
	public static final int ID_63 = 52;
	public static final int ID_64 = 5;
	public static final int ID_65 = 10;
	public static final int ID_66 = 3;
	public static final int ID_67 = 1;
	public static final int ID_68 = 3;
	public static final int ID_69 = 3;
	public static final int ID_70 = 1;
	public static final int ID_71 = 53;
	public static final int ID_72 = 6;
	public static final int ID_73 = 11;
	public static final int ID_74 = 4;
	public static final int ID_75 = 2;
	public static final int ID_76 = 4;
	public static final int ID_77 = 4;
	public static final int ID_78 = 2;
	public static final int ID_79 = 54;
	public static final int ID_80 = 7;
	public static final int ID_81 = 12;
	public static final int ID_82 = 5;
	public static final int ID_83 = 3;
	public static final int ID_84 = 5;
	public static final int ID_85 = 5;
	public static final int ID_86 = 3;
	public static final int ID_87 = 55;
	public static final int ID_88 = 8;
	public static final int ID_89 = 13;
	public static final int ID_90 = 0;
	public static final int ID_91 = 4;
	public static final int ID_92 = 6;
	public static final int ID_93 = 6;
	public static final int ID_94 = 4;
	public static final int ID_95 = 56;
	public static final int ID_96 = 9;
	public static final int ID_97 = 14;
	public static final int ID_98 = 1;
	public static final int ID_99 = 0;
	public static final int ID_100 = 6;
	public static final int ID_101 = 7;
	public static final int ID_102 = 7;
	public static final int ID_103 = 5;
	public static final int ID_104 = 57;
	public static final int ID_105 = 10;
	public static final int ID_106 = 15;
	public static final int ID_107 = 1;
	public static final int ID_108 = 7;
	public static final int ID_109 = 8;
	public static final int ID_110 = 8;
	public static final int ID_111 = 6;
	public static final int ID_112 = 58;
	public static final int ID_113 = 11;
	public static final int ID_114 = 16;
	public static final int ID_115 = 0;
	public static final int ID_116 = 2;
	public static final int ID_117 = 8;
	public static final int ID_118 = 9;
	public static final int ID_119 = 9;
	public static final int ID_120 = 7;
	public static final int ID_121 = 59;
	public static final int ID_122 = 17;
	public static final int ID_123 = 1;
	public static final int ID_124 = 3;
	public static final int ID_125 = 9;
	public static final int ID_126 = 10;
	public static final int ID_127 = 8;
	public static final int ID_128 = 62;
	public static final int ID_129 = 18;
	public static final int ID_130 = 2;
	public static final int ID_131 = 4;
	public static final int ID_132 = 10;
	public static final int ID_133 = 11;
	public static final int ID_134 = 9;
	public static final int ID_135 = 63;
	public static final int ID_136 = 19;
	public static final int ID_137 = 3;
	public static final int ID_138 = 5;
	public static final int ID_139 = 12;
	public static final int ID_140 = 10;
	public static final int ID_141 = 64;
	public static final int ID_142 = 0;
	public static final int ID_143 = 20;
	public static final int ID_144 = 4;
	public static final int ID_145 = 6;
	public static final int ID_146 = 13;
	public static final int ID_147 = 11;
	public static final int ID_148 = 65;
	public static final int ID_149 = 1;
	public static final int ID_150 = 21;
	public static final int ID_151 = 5;
	public static final int ID_152 = 7;
	public static final int ID_153 = 12;
	public static final int ID_154 = 66;
	public static final int ID_155 = 2;
	public static final int ID_156 = 22;
	public static final int ID_157 = 6;
	public static final int ID_158 = 8;
	public static final int ID_159 = 0;
	public static final int ID_160 = 13;
	public static final int ID_161 = 67;
	public static final int ID_162 = 23;
	public static final int ID_163 = 7;
	public static final int ID_164 = 9;
	public static final int ID_165 = 1;
	public static final int ID_166 = 14;
	public static final int ID_167 = 68;
	public static final int ID_168 = 0;
	public static final int ID_169 = 24;
	public static final int ID_170 = 8;
	public static final int ID_171 = 10;
	public static final int ID_172 = 15;
	public static final int ID_173 = 69;
	public static final int ID_174 = 1;
	public static final int ID_175 = 25;
	public static final int ID_176 = 9;
	public static final int ID_177 = 11;
	public static final int ID_178 = 0;
	public static final int ID_179 = 0;
	public static final int ID_180 = 16;
	public static final int ID_181 = 70;
	public static final int ID_182 = 2;
	public static final int ID_183 = 26;
	public static final int ID_184 = 10;
	public static final int ID_185 = 12;
	public static final int ID_186 = 1;
	public static final int ID_187 = 1;
	public static final int ID_188 = 17;
	/**
	 * This is the largest of the scalar values. Every ID_ constant lies between 0 and 71 inclusive
	 * and none is negative, so each fits in a byte or a short without loss. For example, (byte)
	 * ID_189 is still 71.
	 */
	public static final int ID_189 = 71;
	public static final int ID_190 = 3;
	public static final int ID_191 = 27;
	public static final int ID_192 = 11;
	public static final int ID_193 = 13;
	public static final int ID_194 = 2;
	public static final int ID_195 = 18;
	public static final int ID_196 = 4;
	public static final int ID_197 = 28;
	public static final int ID_198 = 12;
	public static final int ID_199 = 14;
	public static final int ID_200 = 19;
	public static final int ID_201 = 0;
	public static final int ID_202 = 5;
	public static final int ID_203 = 29;
	public static final int ID_204 = 15;
	public static final int ID_205 = 15;
	public static final int ID_206 = 0;
	/**
	 * ID_206, ID_207 and ID_208 are all 0, so any of them could stand in for another wherever only
	 * the number is compared.
	 */
	public static final int ID_207 = 0;
	public static final int ID_208 = 0;
	public static final int ID_209 = 20;
	public static final int ID_210 = 1;
	public static final int ID_211 = 6;
	public static final int ID_212 = 30;
	public static final int ID_213 = 16;
	public static final int ID_214 = 16;
	public static final int ID_215 = 1;
	public static final int ID_216 = 1;
	public static final int ID_217 = 21;
	public static final int ID_218 = 2;
	public static final int ID_219 = 7;
	public static final int ID_220 = 31;
	public static final int ID_221 = 19;
	public static final int ID_222 = 2;
	public static final int ID_223 = 2;
	public static final int ID_224 = 22;
	public static final int ID_225 = 8;
	public static final int ID_226 = 32;
	public static final int ID_227 = 0;
	public static final int ID_228 = 20;
	public static final int ID_229 = 11;
	public static final int ID_230 = 23;
	public static final int ID_231 = 9;
	public static final int ID_232 = 33;
	public static final int ID_233 = 21;
	public static final int ID_234 = 0;
	public static final int ID_235 = 13;
	public static final int ID_236 = 24;
	public static final int ID_237 = 10;
	public static final int ID_238 = 34;
	public static final int ID_239 = 1;
	public static final int ID_240 = 14;
	public static final int ID_241 = 25;
	public static final int ID_242 = 11;
	public static final int ID_243 = 35;
	public static final int ID_244 = 0;
	public static final int ID_245 = 2;
	public static final int ID_246 = 0;
	public static final int ID_247 = 15;
	public static final int ID_248 = 26;
	public static final int ID_249 = 0;
	public static final int ID_250 = 12;
	public static final int ID_251 = 36;
	public static final int ID_252 = 1;
	public static final int ID_253 = 16;
	public static final int ID_254 = 27;
	public static final int ID_255 = 1;
	public static final int ID_256 = 13;
	public static final int ID_257 = 37;
	public static final int ID_258 = 0;
	public static final int ID_259 = 2;
	public static final int ID_260 = 17;
	public static final int ID_261 = 28;
	public static final int ID_262 = 2;
	public static final int ID_263 = 14;
	public static final int ID_264 = 39;
	public static final int ID_265 = 1;
	public static final int ID_266 = 3;
	public static final int ID_267 = 0;
	public static final int ID_268 = 18;
	public static final int ID_269 = 29;
	public static final int ID_270 = 3;
	public static final int ID_271 = 15;
	public static final int ID_272 = 40;
	public static final int ID_273 = 2;
	public static final int ID_274 = 1;
	public static final int ID_275 = 0;
	public static final int ID_276 = 19;
	public static final int ID_277 = 30;
	public static final int ID_278 = 4;
	public static final int ID_279 = 16;
	public static final int ID_280 = 41;
	public static final int ID_281 = 1;
	public static final int ID_282 = 2;
	public static final int ID_283 = 1;
	public static final int ID_284 = 20;
	public static final int ID_285 = 31;
	public static final int ID_286 = 5;
	public static final int ID_287 = 17;
	public static final int ID_288 = 2;
	public static final int ID_289 = 3;
	public static final int ID_290 = 2;
	public static final int ID_291 = 23;
	public static final int ID_292 = 32;
	public static final int ID_293 = 6;
	public static final int ID_294 = 18;
	public static final int ID_295 = 3;
	public static final int ID_296 = 4;
	public static final int ID_297 = 3;
	public static final int ID_298 = 24;
	public static final int ID_299 = 33;
	public static final int ID_300 = 7;
	public static final int ID_301 = 19;
	public static final int ID_302 = 4;
	public static final int ID_303 = 4;
	public static final int ID_304 = 25;
	public static final int ID_305 = 34;
	public static final int ID_306 = 8;
	public static final int ID_307 = 20;
	public static final int ID_308 = 0;
	public static final int ID_309 = 6;
	public static final int ID_310 = 5;
	public static final int ID_311 = 35;
	public static final int ID_312 = 21;
	public static final int ID_313 = 1;
	public static final int ID_314 = 7;
	public static final int ID_315 = 6;
	public static final int ID_316 = 0;
	public static final int ID_317 = 36;
	public static final int ID_318 = 23;
	public static final int ID_319 = 8;
	public static final int ID_320 = 7;
	public static final int ID_321 = 1;
	public static final int ID_322 = 37;
	public static final int ID_323 = 0;
	public static final int ID_324 = 0;
	public static final int ID_325 = 9;
	public static final int ID_326 = 8;
	public static final int ID_327 = 2;
	public static final int ID_328 = 38;
	public static final int ID_329 = 1;
	public static final int ID_330 = 1;
	public static final int ID_331 = 9;
	public static final int ID_332 = 3;
	public static final int ID_333 = 39;
	public static final int ID_334 = 2;
	public static final int ID_335 = 2;
	public static final int ID_336 = 0;
	public static final int ID_337 = 4;
	public static final int ID_338 = 40;
	public static final int ID_339 = 1;
	public static final int ID_340 = 5;
	/**
	 * This is the last scalar constant. Everything from here on is an array field, and unlike the
	 * constants above, it is read from this class at run time rather than copied into callers.
	 */
	public static final int ID_341 = 41;
	/**
	 * Holds 29 values in strictly ascending order, so valid indexes run from 0 to 28. The first
	 * read of any IDS_ field triggers class initialization, which builds every array once, in
	 * textual order. The field cannot be reassigned, but its elements can be. The same array
	 * object is returned on every read, so a write through any reference is seen by all other
	 * readers.
	 */
	public static final int[] IDS_1 = new int[] {
		2130968705, 2130968712, 2130968713, 2130968999,
		2130969000, 2130969001, 2130969002, 2130969003,
		2130969004, 2130969063, 2130969093, 2130969097,
		2130969133, 2130969275, 2130969283, 2130969291,
		2130969292, 2130969296, 2130969318, 2130969348,
		2130969505, 2130969660, 2130969735, 2130969755,
		2130969756, 2130969954, 2130969958, 2130970108,
		2130970122
	};
	/**
	 * The only value, 16842931, is also the first element of IDS_43, IDS_68 and IDS_101. Each new
	 * int[] here creates a separate object, so IDS_2 is never == to any of those arrays, even
	 * where the contents overlap.
	 */
	public static final int[] IDS_2 = new int[] {
		16842931
	};
	/**
	 * The single value 16843071 also opens IDS_27 and appears in IDS_38, IDS_39, IDS_41 and
	 * IDS_132, among others.
	 */
	public static final int[] IDS_3 = new int[] {
		16843071
	};
	/**
	 * Empty, with length 0. A for-each over it runs zero times, and IDS_4[0] throws
	 * ArrayIndexOutOfBoundsException. Arrays.binarySearch(IDS_4, v) returns -1 for every v,
	 * because the insertion point is 0 and the result is -(0) - 1.
	 */
	public static final int[] IDS_4 = new int[] {

	};
	/**
	 * Six ascending values. Five of them (2130968705, 2130968712, 2130969275, 2130969958 and
	 * 2130970122) also occur in IDS_1; only 2130968925 is absent from IDS_1.
	 */
	public static final int[] IDS_5 = new int[] {
		2130968705, 2130968712, 2130968925, 2130969275,
		2130969958, 2130970122
	};
	public static final int[] IDS_6 = new int[] {
		2130969178, 2130969324
	};
	/**
	 * Eight values: one value near 16.8 million at index 0, then seven values above 2.13 billion
	 * in ascending order.
	 */
	public static final int[] IDS_7 = new int[] {
		16842994, 2130968773, 2130968776, 2130969494,
		2130969495, 2130969656, 2130969879, 2130969897
	};
	/**
	 * Same six values in the same order as IDS_123, but a separate object. IDS_8 == IDS_123 is
	 * false while Arrays.equals(IDS_8, IDS_123) is true, so any comparison between them must look
	 * at contents.
	 */
	public static final int[] IDS_8 = new int[] {
		16843036, 16843156, 16843157, 16843158,
		16843532, 16843533
	};
	/**
	 * 16843161 sits at index 1 here and at index 0 of IDS_10, and it alone makes up IDS_124. The
	 * same value therefore has a different position in each array.
	 */
	public static final int[] IDS_9 = new int[] {
		16842960, 16843161
	};
	public static final int[] IDS_10 = new int[] {
		16843161, 16843849, 16843850, 16843851
	};
	/**
	 * Nine values: three near 16.8 million first, then six larger ones, all ascending. 2130969133
	 * at index 3 is the value that IDS_46 holds alone.
	 */
	public static final int[] IDS_11 = new int[] {
		16842964, 16843919, 16844096, 2130969133,
		2130969179, 2130969482, 2130969483, 2130969484,
		2130969944
	};
	public static final int[] IDS_12 = new int[] {
		2130969935, 2130969936, 2130969940, 2130969941
	};
	public static final int[] IDS_13 = new int[] {
		2130969476, 2130969477, 2130969478
	};
	/**
	 * A second empty array, and a distinct object from IDS_4. IDS_4 == IDS_14 is false while
	 * Arrays.equals(IDS_4, IDS_14) is true, since both have length 0.
	 */
	public static final int[] IDS_14 = new int[] {

	};
	public static final int[] IDS_15 = new int[] {
		16843033, 2130969924, 2130970105, 2130970106
	};
	public static final int[] IDS_16 = new int[] {
		16843074, 2130970100, 2130970101, 2130970102
	};
	public static final int[] IDS_17 = new int[] {
		16842804, 16843117, 16843118, 16843119,
		16843120, 16843666, 16843667
	};
	/**
	 * 22 ascending values, valid indexes 0 to 21. One smaller value comes first, then 21 values
	 * above 2.13 billion. Its entries 2130969251, 2130969260, 2130970017 and 2130970072 are also
	 * the last four elements of IDS_130.
	 */
	public static final int[] IDS_18 = new int[] {
		16842804, 2130968698, 2130968699, 2130968700,
		2130968701, 2130968702, 2130969112, 2130969113,
		2130969114, 2130969115, 2130969117, 2130969118,
		2130969119, 2130969120, 2130969139, 2130969213,
		2130969251, 2130969260, 2130969377, 2130969486,
		2130970017, 2130970072
	};
	/**
	 * The longest array here: 127 strictly ascending values, valid indexes 0 to 126. Because the
	 * order holds, Arrays.binarySearch can be applied directly. Searching for the absent
	 * 2130968591 finds insertion point 15 (between 2130968590 at index 14 and 2130968592 at index
	 * 15) and returns -16. A value inserted out of order would make binarySearch results
	 * undefined.
	 */
	public static final int[] IDS_19 = new int[] {
		16842839, 16842926, 2130968578, 2130968579,
		2130968580, 2130968581, 2130968582, 2130968583,
		2130968584, 2130968585, 2130968586, 2130968587,
		2130968588, 2130968589, 2130968590, 2130968592,
		2130968593, 2130968594, 2130968595, 2130968596,
		2130968597, 2130968598, 2130968599, 2130968600,
		2130968601, 2130968602, 2130968603, 2130968604,
		2130968605, 2130968606, 2130968607, 2130968608,
		2130968609, 2130968610, 2130968615, 2130968664,
		2130968665, 2130968666, 2130968667, 2130968696,
		2130968745, 2130968765, 2130968766, 2130968767,
		2130968768, 2130968769, 2130968778, 2130968779,
		2130968866, 2130968877, 2130968939, 2130968940,
		2130968941, 2130968947, 2130968948, 2130968949,
		2130968950, 2130968970, 2130968972, 2130968983,
		2130969014, 2130969083, 2130969088, 2130969089,
		2130969102, 2130969107, 2130969124, 2130969125,
		2130969129, 2130969130, 2130969132, 2130969291,
		2130969311, 2130969490, 2130969491, 2130969492,
		2130969493, 2130969496, 2130969497, 2130969498,
		2130969499, 2130969500, 2130969501, 2130969502,
		2130969503, 2130969504, 2130969689, 2130969690,
		2130969691, 2130969734, 2130969736, 2130969764,
		2130969766, 2130969767, 2130969768, 2130969819,
		2130969824, 2130969826, 2130969827, 2130969912,
		2130969913, 2130969973, 2130970040, 2130970042,
		2130970043, 2130970044, 2130970046, 2130970047,
		2130970048, 2130970049, 2130970060, 2130970061,
		2130970126, 2130970127, 2130970129, 2130970130,
		2130970176, 2130970192, 2130970193, 2130970194,
		2130970195, 2130970196, 2130970197, 2130970198,
		2130970199, 2130970200, 2130970201
	};
	/**
	 * Twelve ascending values, all above 2.13 billion, with no value from the smaller range.
	 */
	public static final int[] IDS_20 = new int[] {
		2130968706, 2130968716, 2130968717, 2130968719,
		2130968720, 2130968721, 2130969293, 2130969294,
		2130969582, 2130969667, 2130970173, 2130970174
	};
	public static final int[] IDS_21 = new int[] {
		16843065, 2130969280, 2130969319, 2130969598,
		2130969868, 2130969870, 2130970139, 2130970142,
		2130970147
	};
	/**
	 * 17 values, valid indexes 0 to 16. The last row holds only 2130969779, so the final index is
	 * 16, not 19.
	 */
	public static final int[] IDS_22 = new int[] {
		2130968622, 2130968714, 2130969133, 2130969197,
		2130969198, 2130969199, 2130969200, 2130969201,
		2130969202, 2130969203, 2130969284, 2130969593,
		2130969659, 2130969682, 2130969684, 2130969685,
		2130969779
	};
	public static final int[] IDS_23 = new int[] {
		16843072, 2130968989, 2130969342
	};
	/**
	 * 24 values. Indexes 14 through 20 hold exactly the seven values of IDS_60 in the same order,
	 * so Arrays.copyOfRange(IDS_24, 14, 21) is element-for-element equal to IDS_60.
	 */
	public static final int[] IDS_24 = new int[] {
		16843039, 16843040, 16843840, 2130968714,
		2130968730, 2130968731, 2130968732, 2130968733,
		2130968734, 2130968736, 2130968737, 2130968738,
		2130968739, 2130969269, 2130969531, 2130969532,
		2130969533, 2130969682, 2130969684, 2130969685,
		2130969688, 2130969834, 2130969842, 2130969867
	};
	public static final int[] IDS_25 = new int[] {
		2130968674
	};
	public static final int[] IDS_26 = new int[] {
		2130969763, 2130969865
	};
	/**
	 * 13 values. The first, 16843071, equals the only value of IDS_3. The last five (2130969005,
	 * 006, 008, 009 and 011) all also appear in IDS_116, which additionally holds 2130969007 and
	 * 2130969010 between them.
	 */
	public static final int[] IDS_27 = new int[] {
		16843071, 16843072, 2130968842, 2130968843,
		2130968844, 2130968846, 2130968847, 2130968848,
		2130969005, 2130969006, 2130969008, 2130969009,
		2130969011
	};
	public static final int[] IDS_28 = new int[] {
		16843016, 2130968863, 2130968864, 2130968865
	};
	/**
	 * 42 values, valid indexes 0 to 41: seven values near 16.8 million, then 35 above 2.13
	 * billion, all ascending.
	 */
	public static final int[] IDS_29 = new int[] {
		16842804, 16842901, 16842904, 16842923,
		16843039, 16843087, 16843237, 2130968869,
		2130968870, 2130968874, 2130968875, 2130968878,
		2130968879, 2130968880, 2130968882, 2130968883,
		2130968884, 2130968885, 2130968886, 2130968887,
		2130968888, 2130968893, 2130968894, 2130968895,
		2130968897, 2130968918, 2130968919, 2130968920,
		2130968921, 2130968922, 2130968923, 2130968924,
		2130969165, 2130969281, 2130969297, 2130969302,
		2130969783, 2130969834, 2130969842, 2130969875,
		2130970062, 2130970078
	};
	public static final int[] IDS_30 = new int[] {
		2130968868, 2130968889, 2130968890, 2130968891,
		2130969831, 2130969898, 2130969900
	};
	public static final int[] IDS_31 = new int[] {
		2130969320, 2130969322, 2130969323
	};
	public static final int[] IDS_32 = new int[] {
		2130968914, 2130968917
	};
	public static final int[] IDS_33 = new int[] {
		2130968915, 2130969562, 2130969832
	};
	/**
	 * 24 values, all above 2.13 billion. 2130970108 also appears in IDS_1 and IDS_134.
	 */
	public static final int[] IDS_34 = new int[] {
		2130968929, 2130968930, 2130968931, 2130969012,
		2130969181, 2130969182, 2130969183, 2130969184,
		2130969185, 2130969186, 2130969187, 2130969188,
		2130969196, 2130969262, 2130969587, 2130969808,
		2130969810, 2130969945, 2130970108, 2130970110,
		2130970111, 2130970118, 2130970121, 2130970125
	};
	public static final int[] IDS_35 = new int[] {
		2130969388, 2130969389
	};
	public static final int[] IDS_36 = new int[] {
		16843173, 16843551, 16844359, 2130968675,
		2130969373
	};
	public static final int[] IDS_37 = new int[] {
		16843015, 2130968770, 2130968780, 2130968781
	};
	/**
	 * 124 strictly ascending values, valid indexes 0 to 123. The first value, 16842948, is also
	 * the first element of IDS_39, IDS_41 and IDS_66 and the only element of IDS_141. The long
	 * contiguous runs, such as 2130969393 through 2130969438, repeat in those arrays too.
	 */
	public static final int[] IDS_38 = new int[] {
		16842948, 16842960, 16842972, 16842996,
		16842997, 16842999, 16843000, 16843001,
		16843002, 16843039, 16843040, 16843071,
		16843072, 16843551, 16843552, 16843553,
		16843554, 16843555, 16843556, 16843557,
		16843558, 16843559, 16843560, 16843701,
		16843702, 16843770, 16843840, 2130968679,
		2130968682, 2130968725, 2130968726, 2130968727,
		2130968861, 2130968994, 2130968995, 2130969111,
		2130969231, 2130969232, 2130969233, 2130969234,
		2130969235, 2130969236, 2130969237, 2130969238,
		2130969239, 2130969240, 2130969241, 2130969242,
		2130969243, 2130969245, 2130969246, 2130969247,
		2130969248, 2130969249, 2130969271, 2130969393,
		2130969394, 2130969395, 2130969396, 2130969397,
		2130969398, 2130969399, 2130969400, 2130969401,
		2130969402, 2130969403, 2130969404, 2130969405,
		2130969406, 2130969407, 2130969408, 2130969409,
		2130969410, 2130969411, 2130969412, 2130969413,
		2130969414, 2130969415, 2130969416, 2130969417,
		2130969418, 2130969419, 2130969420, 2130969421,
		2130969422, 2130969423, 2130969424, 2130969425,
		2130969426, 2130969427, 2130969428, 2130969429,
		2130969430, 2130969431, 2130969432, 2130969433,
		2130969434, 2130969435, 2130969436, 2130969437,
		2130969438, 2130969443, 2130969444, 2130969448,
		2130969449, 2130969450, 2130969451, 2130969452,
		2130969453, 2130969454, 2130969459, 2130969481,
		2130969650, 2130969651, 2130969697, 2130969723,
		2130969732, 2130969758, 2130969759, 2130969760,
		2130970150, 2130970152, 2130970154, 2130970181
	};
	/**
	 * 115 values, valid indexes 0 to 114. Most of its larger values match runs in IDS_38, but the
	 * positions differ. For example, 16842948 is at index 0 in both arrays, while 16842960 appears
	 * in IDS_38 at index 1 and is absent here.
	 */
	public static final int[] IDS_39 = new int[] {
		16842948, 16842965, 16842966, 16842967,
		16842968, 16842969, 16842972, 16842996,
		16842997, 16842998, 16842999, 16843000,
		16843001, 16843002, 16843039, 16843040,
		16843071, 16843072, 16843699, 16843700,
		16843701, 16843702, 16843840, 16844091,
		16844092, 2130968725, 2130968726, 2130968727,
		2130968861, 2130968902, 2130968903, 2130968904,
		2130968905, 2130968906, 2130968991, 2130968994,
		2130968995, 2130969231, 2130969232, 2130969233,
		2130969234, 2130969235, 2130969236, 2130969237,
		2130969238, 2130969239, 2130969240, 2130969241,
		2130969242, 2130969243, 2130969245, 2130969246,
		2130969247, 2130969248, 2130969249, 2130969271,
		2130969380, 2130969393, 2130969394, 2130969395,
		2130969396, 2130969397, 2130969398, 2130969399,
		2130969400, 2130969401, 2130969402, 2130969403,
		2130969404, 2130969405, 2130969406, 2130969407,
		2130969408, 2130969409, 2130969410, 2130969411,
		2130969412, 2130969413, 2130969414, 2130969415,
		2130969416, 2130969417, 2130969418, 2130969419,
		2130969420, 2130969421, 2130969422, 2130969423,
		2130969424, 2130969425, 2130969426, 2130969427,
		2130969428, 2130969429, 2130969430, 2130969431,
		2130969432, 2130969433, 2130969434, 2130969435,
		2130969436, 2130969437, 2130969438, 2130969443,
		2130969444, 2130969448, 2130969449, 2130969450,
		2130969451, 2130969452, 2130969453, 2130969454,
		2130969459, 2130969471, 2130969481
	};
	public static final int[] IDS_40 = new int[] {
		2130968997, 2130969728
	};
	/**
	 * 122 values, valid indexes 0 to 121. It begins with the same five values as IDS_38, so
	 * indexes 0 to 4 agree between the two arrays, and later ones do not line up.
	 */
	public static final int[] IDS_41 = new int[] {
		16842948, 16842960, 16842972, 16842996,
		16842997, 16842999, 16843000, 16843001,
		16843002, 16843039, 16843040, 16843071,
		16843072, 16843189, 16843190, 16843551,
		16843552, 16843553, 16843554, 16843555,
		16843556, 16843557, 16843558, 16843559,
		16843560, 16843701, 16843702, 16843770,
		16843840, 2130968679, 2130968682, 2130968725,
		2130968726, 2130968727, 2130968861, 2130968990,
		2130968994, 2130968995, 2130969081, 2130969111,
		2130969231, 2130969232, 2130969233, 2130969234,
		2130969235, 2130969236, 2130969237, 2130969238,
		2130969239, 2130969240, 2130969241, 2130969242,
		2130969243, 2130969245, 2130969246, 2130969247,
		2130969248, 2130969249, 2130969271, 2130969393,
		2130969394, 2130969395, 2130969396, 2130969397,
		2130969398, 2130969399, 2130969400, 2130969401,
		2130969402, 2130969403, 2130969404, 2130969405,
		2130969406, 2130969407, 2130969408, 2130969409,
		2130969410, 2130969412, 2130969413, 2130969414,
		2130969415, 2130969416, 2130969417, 2130969418,
		2130969419, 2130969420, 2130969421, 2130969422,
		2130969423, 2130969424, 2130969425, 2130969426,
		2130969427, 2130969428, 2130969429, 2130969430,
		2130969431, 2130969432, 2130969433, 2130969435,
		2130969436, 2130969437, 2130969438, 2130969443,
		2130969444, 2130969448, 2130969449, 2130969450,
		2130969451, 2130969452, 2130969453, 2130969454,
		2130969459, 2130969481, 2130969650, 2130969651,
		2130969697, 2130969723, 2130969732, 2130969760,
		2130970152, 2130970154
	};
	public static final int[] IDS_42 = new int[] {
		2130969372, 2130969943
	};
	public static final int[] IDS_43 = new int[] {
		16842931, 2130969384, 2130969385, 2130969387,
		2130969439, 2130969457, 2130969458
	};
	public static final int[] IDS_44 = new int[] {
		2130968694, 2130969057, 2130969058, 2130969059,
		2130969060, 2130969061, 2130969062, 2130969064,
		2130969065, 2130969066, 2130969595
	};
	public static final int[] IDS_45 = new int[] {
		2130968690, 2130968691, 2130968722, 2130968938,
		2130969116, 2130969268, 2130969911, 2130970085
	};
	/**
	 * The single value 2130969133 also appears in IDS_1, IDS_11, IDS_22 and IDS_47, among others,
	 * so testing membership in IDS_46 alone says nothing about those arrays.
	 */
	public static final int[] IDS_46 = new int[] {
		2130969133
	};
	public static final int[] IDS_47 = new int[] {
		2130968928, 2130969133, 2130969189, 2130969190,
		2130969281, 2130969875, 2130969889
	};
	public static final int[] IDS_48 = new int[] {
		2130968728, 2130968729
	};
	public static final int[] IDS_49 = new int[] {
		16842766, 2130968714, 2130968715, 2130968744,
		2130969133, 2130969165, 2130969204, 2130969205,
		2130969281, 2130969295, 2130969585, 2130969753,
		2130969783, 2130969834, 2130969842, 2130969875,
		2130970165
	};
	/**
	 * The only element equals IDS_48[0]. IDS_48 holds that value plus 2130968729, so every value
	 * here is also in IDS_48.
	 */
	public static final int[] IDS_50 = new int[] {
		2130968728
	};
	public static final int[] IDS_51 = new int[] {
		2130969359, 2130969487
	};
	public static final int[] IDS_52 = new int[] {
		2130969252, 2130969253, 2130969254, 2130969255,
		2130969256, 2130969257, 2130969258
	};
	public static final int[] IDS_53 = new int[] {
		16844082, 16844083, 16844095, 16844143,
		16844144, 2130969250, 2130969259, 2130969260,
		2130969261, 2130970159
	};
	public static final int[] IDS_54 = new int[] {
		16843017, 16843264, 2130969265
	};
	public static final int[] IDS_55 = new int[] {
		16842755, 16842960, 16842961
	};
	/**
	 * Equal to IDS_55 with its middle element 16842960 removed. 16842961 is at index 2 in IDS_55
	 * but index 1 here, so an index computed for one of these arrays must not be reused for the
	 * other.
	 */
	public static final int[] IDS_56 = new int[] {
		16842755, 16842961
	};
	public static final int[] IDS_57 = new int[] {
		16843165, 16843166, 16843169, 16843170,
		16843171, 16843172, 16843265, 16843275,
		16844048, 16844049, 16844050, 16844051
	};
	public static final int[] IDS_58 = new int[] {
		16843173, 16844052
	};
	public static final int[] IDS_59 = new int[] {
		2130968677, 2130968741, 2130968763, 2130969013,
		2130969054, 2130969312, 2130969313, 2130969314,
		2130969316, 2130969680, 2130969797, 2130969798,
		2130969801, 2130970184
	};
	public static final int[] IDS_60 = new int[] {
		2130969531, 2130969532, 2130969533, 2130969682,
		2130969684, 2130969685, 2130969688
	};
	/**
	 * 19 values. Each of the twelve values in IDS_136 also appears here, so a value found in
	 * IDS_136 is always found in IDS_61 as well.
	 */
	public static final int[] IDS_61 = new int[] {
		16843551, 16843552, 16843553, 16843554,
		16843555, 16843556, 16843557, 16843558,
		16843559, 16843560, 16843770, 16843840,
		2130969056, 2130969267, 2130969650, 2130969652,
		2130970150, 2130970152, 2130970154
	};
	/**
	 * Both this array and IDS_64 hold 21 values, and their first 16 are identical. From index 16
	 * on, each element here is one greater than the one at the same index in IDS_64; for example,
	 * at index 16 the values are 2130970186 here and 2130970185 there.
	 */
	public static final int[] IDS_62 = new int[] {
		16843551, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560,
		16843770, 16843840, 2130969056, 2130969267,
		2130969650, 2130969652, 2130970152, 2130970154,
		2130970186, 2130970187, 2130970188, 2130970189,
		2130970190
	};
	public static final int[] IDS_63 = new int[] {
		2130969056, 2130969111, 2130969267, 2130969370,
		2130969652, 2130969697, 2130969699, 2130969700,
		2130969701, 2130969702, 2130969901, 2130970152
	};
	public static final int[] IDS_64 = new int[] {
		16843551, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560,
		16843770, 16843840, 2130969056, 2130969267,
		2130969650, 2130969652, 2130970152, 2130970154,
		2130970185, 2130970186, 2130970187, 2130970188,
		2130970189
	};
	public static final int[] IDS_65 = new int[] {
		2130969267, 2130969652, 2130969653, 2130969654,
		2130969669, 2130969671, 2130969672, 2130970156,
		2130970157, 2130970158, 2130970178, 2130970179,
		2130970180
	};
	/**
	 * 76 values, valid indexes 0 to 75. It shares its opening value 16842948 with IDS_38, IDS_39
	 * and IDS_41.
	 */
	public static final int[] IDS_66 = new int[] {
		16842948, 16842996, 16842997, 16842999,
		16843000, 16843001, 16843002, 16843701,
		16843702, 2130968725, 2130968726, 2130968727,
		2130968861, 2130968994, 2130968995, 2130969271,
		2130969393, 2130969394, 2130969395, 2130969396,
		2130969397, 2130969398, 2130969399, 2130969400,
		2130969401, 2130969402, 2130969403, 2130969404,
		2130969405, 2130969406, 2130969407, 2130969408,
		2130969409, 2130969410, 2130969411, 2130969412,
		2130969413, 2130969414, 2130969415, 2130969416,
		2130969417, 2130969418, 2130969419, 2130969420,
		2130969421, 2130969422, 2130969423, 2130969424,
		2130969425, 2130969426, 2130969428, 2130969429,
		2130969430, 2130969431, 2130969432, 2130969433,
		2130969434, 2130969435, 2130969436, 2130969437,
		2130969438, 2130969443, 2130969444, 2130969448,
		2130969449, 2130969450, 2130969451, 2130969452,
		2130969453, 2130969454, 2130969459, 2130969481,
		2130969584, 2130969589, 2130969597, 2130969603
	};
	public static final int[] IDS_67 = new int[] {
		16842927, 16842948, 16843046, 16843047,
		16843048, 2130969097, 2130969105, 2130969590,
		2130969874
	};
	public static final int[] IDS_68 = new int[] {
		16842931, 16842996, 16842997, 16843137
	};
	public static final int[] IDS_69 = new int[] {
		2130969317, 2130969321
	};
	public static final int[] IDS_70 = new int[] {
		16843436, 16843437
	};
	public static final int[] IDS_71 = new int[] {
		2130968707, 2130968708, 2130968709, 2130968710
	};
	public static final int[] IDS_72 = new int[] {
		2130969534, 2130969535, 2130969536, 2130969537,
		2130969538, 2130969539
	};
	public static final int[] IDS_73 = new int[] {
		16843296, 16843916, 2130969893, 2130969894,
		2130969895, 2130969896
	};
	public static final int[] IDS_74 = new int[] {
		16842964, 16843191, 16843192, 16843193,
		16843194, 16843237, 2130968714, 2130968715,
		2130969023, 2130969133, 2130969296, 2130969298,
		2130969299, 2130969300, 2130969303, 2130969304,
		2130969783, 2130969834, 2130969842, 2130969946,
		2130969947, 2130970124
	};
	public static final int[] IDS_75 = new int[] {
		16842766, 2130968867, 2130969831, 2130969900
	};
	public static final int[] IDS_76 = new int[] {
		16843277, 2130969067, 2130969068, 2130969069,
		2130969070, 2130969666, 2130969765, 2130970217,
		2130970218, 2130970219
	};
	public static final int[] IDS_77 = new int[] {
		16843191, 16843192, 16843193, 16843194,
		2130969340, 2130969352, 2130969353, 2130969360,
		2130969361, 2130969365
	};
	public static final int[] IDS_78 = new int[] {
		16843237, 2130968845, 2130968869, 2130968871,
		2130968872, 2130968873, 2130968874, 2130969783,
		2130969834, 2130969842, 2130969937, 2130969946,
		2130969947
	};
	/**
	 * Eleven values. 2130968780 sits at index 5 and 2130970168 at index 10; together these are the
	 * two values of IDS_82, and the second alone is IDS_127.
	 */
	public static final int[] IDS_79 = new int[] {
		16843015, 2130968770, 2130968772, 2130968774,
		2130968775, 2130968780, 2130968860, 2130968876,
		2130969168, 2130969175, 2130970168
	};
	public static final int[] IDS_80 = new int[] {
		2130969938, 2130969939
	};
	public static final int[] IDS_81 = new int[] {
		2130969098, 2130969103, 2130969104, 2130969106,
		2130969378
	};
	public static final int[] IDS_82 = new int[] {
		2130968780, 2130970168
	};
	/**
	 * This adjacent pair, 2130969834 followed by 2130969842, also occurs in IDS_24, IDS_29,
	 * IDS_49, IDS_101 and IDS_132, among others.
	 */
	public static final int[] IDS_83 = new int[] {
		2130969834, 2130969842
	};
	public static final int[] IDS_84 = new int[] {
		2130970088, 2130970089, 2130970090, 2130970143,
		2130970144, 2130970145
	};
	public static final int[] IDS_85 = new int[] {
		16843958, 16844159, 2130969486
	};
	/**
	 * Same length as IDS_85, and only index 0 differs (16842804 here, 16843958 there). Indexes 1
	 * and 2 hold the same values in both arrays.
	 */
	public static final int[] IDS_86 = new int[] {
		16842804, 16844159, 2130969486
	};
	public static final int[] IDS_87 = new int[] {
		2130968916, 2130969371
	};
	public static final int[] IDS_88 = new int[] {
		2130969506, 2130969508, 2130969659, 2130969955,
		2130970109
	};
	public static final int[] IDS_89 = new int[] {
		16842766, 16842960, 16843156, 16843230,
		16843231, 16843232
	};
	public static final int[] IDS_90 = new int[] {
		16842754, 16842766, 16842960, 16843014,
		16843156, 16843230, 16843231, 16843233,
		16843234, 16843235, 16843236, 16843237,
		16843375, 2130968591, 2130968611, 2130968613,
		2130968676, 2130968998, 2130969303, 2130969304,
		2130969668, 2130969869, 2130970132
	};
	/**
	 * Nine values: seven near 16.8 million, then two above 2.13 billion, all ascending.
	 */
	public static final int[] IDS_91 = new int[] {
		16842926, 16843052, 16843053, 16843054,
		16843055, 16843056, 16843057, 2130969752,
		2130969948
	};
	public static final int[] IDS_92 = new int[] {
		2130969604, 2130969605, 2130969606, 2130969607,
		2130969608, 2130969609
	};
	public static final int[] IDS_93 = new int[] {
		2130968679, 2130968682, 2130969111, 2130969649,
		2130969651, 2130969697, 2130969758, 2130969759,
		2130969760, 2130970152
	};
	public static final int[] IDS_94 = new int[] {
		2130969670, 2130969673
	};
	public static final int[] IDS_95 = new int[] {
		2130968688, 2130969055, 2130969380, 2130969610,
		2130969650, 2130969876
	};
	public static final int[] IDS_96 = new int[] {
		2130969071, 2130969381
	};
	public static final int[] IDS_97 = new int[] {
		2130970014, 2130970015, 2130970016
	};
	public static final int[] IDS_98 = new int[] {
		16843093, 16843097, 16843173, 2130969530,
		2130969834
	};
	public static final int[] IDS_99 = new int[] {
		2130968714, 2130969133, 2130969338, 2130969339,
		2130969344, 2130969345, 2130969349, 2130969350,
		2130969351, 2130969363, 2130969364, 2130969365,
		2130969376, 2130969592
	};
	public static final int[] IDS_100 = new int[] {
		2130969274, 2130969347, 2130969594, 2130969682,
		2130969688
	};
	/**
	 * 35 values, valid indexes 0 to 34: four smaller values first, then 31 larger ones in
	 * ascending order.
	 */
	public static final int[] IDS_101 = new int[] {
		16842931, 16842964, 16842973, 16843039,
		2130968747, 2130969103, 2130969104, 2130969122,
		2130969133, 2130969274, 2130969339, 2130969341,
		2130969343, 2130969344, 2130969345, 2130969346,
		2130969351, 2130969352, 2130969353, 2130969354,
		2130969355, 2130969356, 2130969357, 2130969358,
		2130969362, 2130969365, 2130969366, 2130969592,
		2130969834, 2130969842, 2130969949, 2130969950,
		2130969951, 2130969952, 2130970133
	};
	public static final int[] IDS_102 = new int[] {
		2130968913, 2130970013
	};
	public static final int[] IDS_103 = new int[] {
		2130968695, 2130969108, 2130969109, 2130969110,
		2130969485, 2130969579, 2130969588, 2130969655,
		2130969664, 2130969675, 2130969796, 2130969919,
		2130969920, 2130969921, 2130969922, 2130969923,
		2130970134, 2130970135, 2130970136
	};
	public static final int[] IDS_104 = new int[] {
		16843126, 16843465, 2130969679
	};
	public static final int[] IDS_105 = new int[] {
		2130969934
	};
	public static final int[] IDS_106 = new int[] {
		16842972, 16843551, 2130969427, 2130969650,
		2130970181
	};
	public static final int[] IDS_107 = new int[] {
		2130969562
	};
	public static final int[] IDS_108 = new int[] {
		2130969600, 2130970172
	};
	public static final int[] IDS_109 = new int[] {
		2130969681, 2130969687
	};
	public static final int[] IDS_110 = new int[] {
		16842948, 16842987, 16842993, 2130969206,
		2130969207, 2130969208, 2130969209, 2130969210,
		2130969382, 2130969782, 2130969910, 2130969925
	};
	public static final int[] IDS_111 = new int[] {
		2130969332
	};
	public static final int[] IDS_112 = new int[] {
		2130968735
	};
	public static final int[] IDS_113 = new int[] {
		16842804, 16843087, 16843088, 2130969072,
		2130969074, 2130969133, 2130969263, 2130969282,
		2130969659, 2130969946, 2130969947, 2130970107
	};
	public static final int[] IDS_114 = new int[] {
		16842804, 16842970, 16843039, 16843087,
		16843088, 16843296, 16843364, 2130968680,
		2130968681, 2130968697, 2130968918, 2130968988,
		2130969073, 2130969270, 2130969274, 2130969282,
		2130969306, 2130969379, 2130969761, 2130969762,
		2130969816, 2130969817, 2130969818, 2130969953,
		2130969962, 2130970167, 2130970182
	};
	public static final int[] IDS_115 = new int[] {
		2130969018, 2130969019, 2130969020, 2130969021,
		2130969022, 2130969024, 2130969025, 2130969026,
		2130969027, 2130969028
	};
	public static final int[] IDS_116 = new int[] {
		2130969005, 2130969006, 2130969007, 2130969008,
		2130969009, 2130969010, 2130969011, 2130969834,
		2130969842, 2130969946, 2130969947
	};
	public static final int[] IDS_117 = new int[] {
		16843039, 16843040, 16843840, 2130968714,
		2130968730, 2130969017, 2130969834, 2130969842
	};
	public static final int[] IDS_118 = new int[] {
		16842766, 16842788, 16843078, 16843486,
		16843487, 2130969272, 2130969273, 2130969374,
		2130969375, 2130969602, 2130970086, 2130970087,
		2130970091, 2130970092, 2130970093, 2130970097,
		2130970098, 2130970099, 2130970103, 2130970139,
		2130970140, 2130970141, 2130970146
	};
	public static final int[] IDS_119 = new int[] {
		2130969907, 2130969908, 2130969909
	};
	public static final int[] IDS_120 = new int[] {
		16843039, 2130968612, 2130968684, 2130968711,
		2130968714, 2130968715, 2130969133, 2130969580,
		2130969834, 2130969842
	};
	public static final int[] IDS_121 = new int[] {
		16842930, 16843126, 16843131, 16843362,
		2130969735
	};
	public static final int[] IDS_122 = new int[] {
		16842960, 2130968996
	};
	/**
	 * The same six values, in the same order, as IDS_8, yet a distinct object. Use Arrays.equals,
	 * not ==, to compare the two.
	 */
	public static final int[] IDS_123 = new int[] {
		16843036, 16843156, 16843157, 16843158,
		16843532, 16843533
	};
	/**
	 * Holds only 16843161, which is also IDS_9[1] and IDS_10[0].
	 */
	public static final int[] IDS_124 = new int[] {
		16843161
	};
	public static final int[] IDS_125 = new int[] {
		2130969075
	};
	public static final int[] IDS_126 = new int[] {
		16843044, 16843045, 16843074, 2130969878,
		2130969918, 2130969969, 2130969970, 2130969974,
		2130970094, 2130970095, 2130970096, 2130970138,
		2130970148, 2130970149
	};
	public static final int[] IDS_127 = new int[] {
		2130970168
	};
	public static final int[] IDS_128 = new int[] {
		16842754, 16842994, 16843087
	};
	/**
	 * 27 values, all above 2.13 billion, valid indexes 0 to 26.
	 */
	public static final int[] IDS_129 = new int[] {
		2130969977, 2130969979, 2130969981, 2130969982,
		2130969983, 2130969984, 2130969985, 2130969986,
		2130969987, 2130969988, 2130969989, 2130969990,
		2130969993, 2130969994, 2130969995, 2130969996,
		2130969997, 2130969998, 2130969999, 2130970000,
		2130970001, 2130970002, 2130970006, 2130970007,
		2130970009, 2130970011, 2130970012
	};
	/**
	 * 16 values: twelve near 16.8 million followed by four larger ones, which are the same four
	 * that end IDS_18.
	 */
	public static final int[] IDS_130 = new int[] {
		16842901, 16842902, 16842903, 16842904,
		16842906, 16842907, 16843105, 16843106,
		16843107, 16843108, 16843692, 16844165,
		2130969251, 2130969260, 2130970017, 2130970072
	};
	public static final int[] IDS_131 = new int[] {
		2130970067
	};
	/**
	 * 72 strictly ascending values, valid indexes 0 to 71: seven smaller values at indexes 0 to 6,
	 * then 65 larger ones.
	 */
	public static final int[] IDS_132 = new int[] {
		16842766, 16842906, 16843039, 16843071,
		16843088, 16843095, 16843098, 2130968752,
		2130968753, 2130968754, 2130968755, 2130968756,
		2130968757, 2130968758, 2130968759, 2130968760,
		2130968761, 2130968762, 2130969029, 2130969030,
		2130969031, 2130969032, 2130969033, 2130969034,
		2130969155, 2130969156, 2130969157, 2130969158,
		2130969159, 2130969160, 2130969161, 2130969162,
		2130969169, 2130969170, 2130969171, 2130969172,
		2130969173, 2130969174, 2130969176, 2130969177,
		2130969180, 2130969276, 2130969277, 2130969278,
		2130969279, 2130969287, 2130969288, 2130969289,
		2130969290, 2130969692, 2130969693, 2130969694,
		2130969695, 2130969696, 2130969725, 2130969726,
		2130969727, 2130969749, 2130969750, 2130969751,
		2130969834, 2130969842, 2130969927, 2130969928,
		2130969929, 2130969930, 2130969931, 2130969932,
		2130969933, 2130969959, 2130969960, 2130969961
	};
	public static final int[] IDS_133 = new int[] {
		16842804, 2130969163, 2130969164
	};
	/**
	 * 30 values, two small and 28 above 2.13 billion. Adding any two of the large ones overflows
	 * int. For example, 2130968771 + 2130968926 wraps from 4261937697 to -33029599, so any
	 * arithmetic on them must widen to long first.
	 */
	public static final int[] IDS_134 = new int[] {
		16842927, 16843072, 2130968771, 2130968926,
		2130968927, 2130968999, 2130969000, 2130969001,
		2130969002, 2130969003, 2130969004, 2130969505,
		2130969507, 2130969581, 2130969592, 2130969657,
		2130969658, 2130969735, 2130969954, 2130969956,
		2130969957, 2130970108, 2130970112, 2130970113,
		2130970114, 2130970115, 2130970116, 2130970117,
		2130970119, 2130970120
	};
	public static final int[] IDS_135 = new int[] {
		16842804, 16842904, 16842965, 16842998,
		16843071, 16843072, 16843087, 2130968714
	};
	/**
	 * Twelve values, each also present in IDS_61, ending with 2130970150.
	 */
	public static final int[] IDS_136 = new int[] {
		16843552, 16843553, 16843554, 16843555,
		16843556, 16843557, 16843558, 16843559,
		16843560, 16843770, 16843840, 2130970150
	};
	public static final int[] IDS_137 = new int[] {
		16842960, 2130968703, 2130968992, 2130968993,
		2130969127, 2130969381, 2130969647, 2130969697,
		2130969926, 2130970151, 2130970153
	};
	public static final int[] IDS_138 = new int[] {
		2130968996, 2130969775, 2130969776, 2130969777,
		2130969778
	};
	public static final int[] IDS_139 = new int[] {
		16842752, 16842970, 2130969683, 2130969686,
		2130970084
	};
	public static final int[] IDS_140 = new int[] {
		16842964, 2130968714, 2130968715
	};
	/**
	 * Holds only 16842948, the first element of IDS_38, IDS_39, IDS_41 and IDS_66.
	 */
	public static final int[] IDS_141 = new int[] {
		16842948
	};
	/**
	 * The last array built during class initialization; once this initializer runs, all IDS_
	 * fields are set. Its first value, 16842960, also opens IDS_122.
	 */
	public static final int[] IDS_142 = new int[] {
		16842960, 16842994, 16842995
	};
}
