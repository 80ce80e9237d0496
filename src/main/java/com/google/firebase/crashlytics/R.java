package com.google.firebase.crashlytics;

public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class raw {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {

        public static int[] a = {
            16843173,
            16843551,
            16844359,
            2130968639,
            2130969376,
        };
        public static int[] b = {
            2130969375,
            2130969980,
        };
        public static int[] c = {
            16842931,
            2130969402,
            2130969403,
            2130969404,
            2130969453,
            2130969463,
            2130969464,
        };
        public static int[] d = {
            2130969220,
            2130969221,
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
        };
        public static int[] e = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969217,
            2130969227,
            2130969228,
            2130969229,
            2130970238,
        };
        public static int[] f = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051,
        };
        public static int[] g = {
            16843173,
            16844052,
        };
    }
}
