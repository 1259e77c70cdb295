/*
 * Holds compile-time int ids, among them the two that PersonViewModel passes to
 * notifyPropertyChanged. Every field is static final with a constant value, so javac copies the
 * number into each class that reads it. A changed value therefore takes effect only in classes
 * that are compiled again. Declaration order means nothing to Java, and the fields sit in value
 * order except for age and checked.
 */
package com.dalvivia.cbm;

/**
 * Integer ids from 0 to 129, each used once and with no gaps. Most are named resourceId plus their
 * value, but four slots carry a field name instead: age is 4, checked is 26, count is 32 and name
 * is 79. So resourceId4, resourceId26, resourceId32 and resourceId79 do not exist. PersonViewModel
 * passes name and age to notifyPropertyChanged after setting a person, so changing either value
 * changes what that call receives. A new id keeps the range contiguous only if it takes 130.
 */
public class ResourceIds {

	/**
	 * Declared first although its value is 4. It is the id that notifyPropertyChanged receives for
	 * the age text.
	 */
	public static final int age = 4;
	/**
	 * For each resourceId field, the number in the name equals its value, so the name shows its id
	 * directly.
	 */
	public static final int resourceId0 = 0;
	public static final int resourceId1 = 1;
	public static final int resourceId2 = 2;
	public static final int resourceId3 = 3;
	/**
	 * Declared where resourceId4 would sit in the sequence, but its value is 26, because slot 4
	 * belongs to age.
	 */
	public static final int checked = 26;
	public static final int resourceId5 = 5;
	public static final int resourceId6 = 6;
	public static final int resourceId7 = 7;
	public static final int resourceId8 = 8;
	public static final int resourceId9 = 9;
	public static final int resourceId10 = 10;
	public static final int resourceId11 = 11;
	public static final int resourceId12 = 12;
	public static final int resourceId13 = 13;
	public static final int resourceId14 = 14;
	public static final int resourceId15 = 15;
	public static final int resourceId16 = 16;
	public static final int resourceId17 = 17;
	public static final int resourceId18 = 18;
	public static final int resourceId19 = 19;
	public static final int resourceId20 = 20;
	public static final int resourceId21 = 21;
	public static final int resourceId22 = 22;
	public static final int resourceId23 = 23;
	public static final int resourceId24 = 24;
	public static final int resourceId25 = 25;
	/**
	 * The sequence jumps from 25 straight to 27 here because checked holds 26.
	 */
	public static final int resourceId27 = 27;
	public static final int resourceId28 = 28;
	public static final int resourceId29 = 29;
	public static final int resourceId30 = 30;
	public static final int resourceId31 = 31;
	/**
	 * Unlike age and checked, count is declared in value order, between 31 and 33.
	 */
	public static final int count = 32;
	public static final int resourceId33 = 33;
	public static final int resourceId34 = 34;
	public static final int resourceId35 = 35;
	public static final int resourceId36 = 36;
	public static final int resourceId37 = 37;
	public static final int resourceId38 = 38;
	public static final int resourceId39 = 39;
	public static final int resourceId40 = 40;
	public static final int resourceId41 = 41;
	public static final int resourceId42 = 42;
	public static final int resourceId43 = 43;
	public static final int resourceId44 = 44;
	public static final int resourceId45 = 45;
	public static final int resourceId46 = 46;
	public static final int resourceId47 = 47;
	public static final int resourceId48 = 48;
	public static final int resourceId49 = 49;
	public static final int resourceId50 = 50;
	public static final int resourceId51 = 51;
	public static final int resourceId52 = 52;
	public static final int resourceId53 = 53;
	public static final int resourceId54 = 54;
	public static final int resourceId55 = 55;
	public static final int resourceId56 = 56;
	public static final int resourceId57 = 57;
	public static final int resourceId58 = 58;
	public static final int resourceId59 = 59;
	public static final int resourceId60 = 60;
	public static final int resourceId61 = 61;
	public static final int resourceId62 = 62;
	public static final int resourceId63 = 63;
	public static final int resourceId64 = 64;
	public static final int resourceId65 = 65;
	public static final int resourceId66 = 66;
	public static final int resourceId67 = 67;
	public static final int resourceId68 = 68;
	public static final int resourceId69 = 69;
	public static final int resourceId70 = 70;
	public static final int resourceId71 = 71;
	public static final int resourceId72 = 72;
	public static final int resourceId73 = 73;
	public static final int resourceId74 = 74;
	public static final int resourceId75 = 75;
	public static final int resourceId76 = 76;
	public static final int resourceId77 = 77;
	public static final int resourceId78 = 78;
	/**
	 * Also declared in value order, between 78 and 80. notifyPropertyChanged receives 79 for the
	 * name each time setPerson runs, even when the person is null.
	 */
	public static final int name = 79;
	public static final int resourceId80 = 80;
	public static final int resourceId81 = 81;
	public static final int resourceId82 = 82;
	public static final int resourceId83 = 83;
	public static final int resourceId84 = 84;
	public static final int resourceId85 = 85;
	public static final int resourceId86 = 86;
	public static final int resourceId87 = 87;
	public static final int resourceId88 = 88;
	public static final int resourceId89 = 89;
	public static final int resourceId90 = 90;
	public static final int resourceId91 = 91;
	public static final int resourceId92 = 92;
	public static final int resourceId93 = 93;
	public static final int resourceId94 = 94;
	public static final int resourceId95 = 95;
	public static final int resourceId96 = 96;
	public static final int resourceId97 = 97;
	public static final int resourceId98 = 98;
	public static final int resourceId99 = 99;
	public static final int resourceId100 = 100;
	public static final int resourceId101 = 101;
	public static final int resourceId102 = 102;
	public static final int resourceId103 = 103;
	public static final int resourceId104 = 104;
	public static final int resourceId105 = 105;
	public static final int resourceId106 = 106;
	public static final int resourceId107 = 107;
	public static final int resourceId108 = 108;
	public static final int resourceId109 = 109;
	public static final int resourceId110 = 110;
	public static final int resourceId111 = 111;
	public static final int resourceId112 = 112;
	public static final int resourceId113 = 113;
	public static final int resourceId114 = 114;
	public static final int resourceId115 = 115;
	public static final int resourceId116 = 116;
	public static final int resourceId117 = 117;
	public static final int resourceId118 = 118;
	public static final int resourceId119 = 119;
	public static final int resourceId120 = 120;
	public static final int resourceId121 = 121;
	public static final int resourceId122 = 122;
	public static final int resourceId123 = 123;
	public static final int resourceId124 = 124;
	public static final int resourceId125 = 125;
	public static final int resourceId126 = 126;
	public static final int resourceId127 = 127;
	public static final int resourceId128 = 128;
	/**
	 * 129 is the highest value here. A new field also needs a number no other field holds, because
	 * a listener given an id by notifyPropertyChanged cannot tell apart two names that share it.
	 */
	public static final int resourceId129 = 129;
}
