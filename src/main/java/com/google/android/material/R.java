package com.google.android.material;

public final class R {

	public final static class anim {

		public static int a = 0x7f010047;

		public static int b = 0x7f010048;

		public static int c = 0x7f010049;

		public static int d = 0x7f01004a;

		public anim() {
		}
	}

	public final static class animator {

		public static int a = 0x7f020019;

		public static int b = 0x7f02001a;

		public static int c = 0x7f02001b;

		public static int d = 0x7f02001c;

		public static int e = 0x7f02001e;

		public static int f = 0x7f02001f;

		public static int g = 0x7f020020;

		public static int h = 0x7f020021;

		public animator() {
		}
	}

	public final static class attr {

		public static int a = 0x7f040030;

		public static int A = 0x7f04021e;

		public static int A0 = 0x7f040622;

		public static int B = 0x7f040245;

		public static int B0 = 0x7f040677;

		public static int C = 0x7f040284;

		public static int C0 = 0x7f04067b;

		public static int D = 0x7f0402e0;

		public static int D0 = 0x7f040698;

		public static int E = 0x7f0402fa;

		public static int F = 0x7f0402fc;

		public static int G = 0x7f0402fd;

		public static int H = 0x7f0403a0;

		public static int I = 0x7f0403d3;

		public static int J = 0x7f0403d8;

		public static int K = 0x7f0403d9;

		public static int L = 0x7f0403dc;

		public static int M = 0x7f0403e6;

		public static int N = 0x7f0403e7;

		public static int O = 0x7f0403ee;

		public static int P = 0x7f0403fc;

		public static int Q = 0x7f0403fd;

		public static int R = 0x7f0403fe;

		public static int S = 0x7f040465;

		public static int T = 0x7f040466;

		public static int U = 0x7f040469;

		public static int V = 0x7f04046a;

		public static int W = 0x7f04046c;

		public static int X = 0x7f04046e;

		public static int Y = 0x7f04046f;

		public static int Z = 0x7f040470;

		public static int a0 = 0x7f040474;

		public static int b = 0x7f04004c;

		public static int b0 = 0x7f040475;

		public static int c = 0x7f040068;

		public static int c0 = 0x7f040476;

		public static int d = 0x7f0400db;

		public static int d0 = 0x7f040478;

		public static int e = 0x7f0400dd;

		public static int e0 = 0x7f040479;

		public static int f = 0x7f04011b;

		public static int f0 = 0x7f04047b;

		public static int g = 0x7f040139;

		public static int g0 = 0x7f040486;

		public static int h = 0x7f04013d;

		public static int h0 = 0x7f0404ab;

		public static int i = 0x7f040168;

		public static int i0 = 0x7f0404fb;

		public static int j = 0x7f040169;

		public static int j0 = 0x7f04056a;

		public static int k = 0x7f04016b;

		public static int k0 = 0x7f040575;

		public static int l = 0x7f04016c;

		public static int l0 = 0x7f040576;

		public static int m = 0x7f04016d;

		public static int m0 = 0x7f040577;

		public static int n = 0x7f040170;

		public static int n0 = 0x7f040596;

		public static int o = 0x7f040171;

		public static int o0 = 0x7f040597;

		public static int p = 0x7f04017b;

		public static int p0 = 0x7f040598;

		public static int q = 0x7f04017d;

		public static int q0 = 0x7f040599;

		public static int r = 0x7f040184;

		public static int r0 = 0x7f04059a;

		public static int s = 0x7f04018b;

		public static int s0 = 0x7f04059b;

		public static int t = 0x7f040192;

		public static int t0 = 0x7f04059c;

		public static int u = 0x7f040194;

		public static int u0 = 0x7f04059d;

		public static int v = 0x7f040213;

		public static int v0 = 0x7f0405d1;

		public static int w = 0x7f040216;

		public static int w0 = 0x7f0405e0;

		public static int x = 0x7f040218;

		public static int x0 = 0x7f0405f2;

		public static int y = 0x7f040219;

		public static int y0 = 0x7f0405ff;

		public static int z = 0x7f04021a;

		public static int z0 = 0x7f040610;

		public attr() {
		}
	}

	public final static class bool {

		public bool() {
		}
	}

	public final static class color {

		public static int A = 0x7f0602ed;

		public static int B = 0x7f0602ee;

		public static int C = 0x7f0602f1;

		public static int D = 0x7f0602f2;

		public static int E = 0x7f0602f5;

		public static int F = 0x7f0602f6;

		public static int G = 0x7f0602f7;

		public static int H = 0x7f0602f8;

		public static int I = 0x7f0602f9;

		public static int J = 0x7f0602fa;

		public static int K = 0x7f0602fb;

		public static int L = 0x7f0602fc;

		public static int M = 0x7f0602fd;

		public static int N = 0x7f0602fe;

		public static int O = 0x7f0602ff;

		public static int P = 0x7f060300;

		public static int Q = 0x7f060301;

		public static int R = 0x7f060302;

		public static int S = 0x7f060303;

		public static int T = 0x7f060304;

		public static int U = 0x7f060305;

		public static int V = 0x7f060313;

		public static int W = 0x7f06033f;

		public static int X = 0x7f06035a;

		public static int Y = 0x7f06035b;

		public static int Z = 0x7f06035e;

		public static int a = 0x7f06008a;

		public static int b = 0x7f06008e;

		public static int c = 0x7f06008f;

		public static int d = 0x7f060090;

		public static int e = 0x7f060091;

		public static int f = 0x7f0602d8;

		public static int g = 0x7f0602d9;

		public static int h = 0x7f0602da;

		public static int i = 0x7f0602db;

		public static int j = 0x7f0602dc;

		public static int k = 0x7f0602dd;

		public static int l = 0x7f0602de;

		public static int m = 0x7f0602df;

		public static int n = 0x7f0602e0;

		public static int o = 0x7f0602e1;

		public static int p = 0x7f0602e2;

		public static int q = 0x7f0602e3;

		public static int r = 0x7f0602e4;

		public static int s = 0x7f0602e5;

		public static int t = 0x7f0602e6;

		public static int u = 0x7f0602e7;

		public static int v = 0x7f0602e8;

		public static int w = 0x7f0602e9;

		public static int x = 0x7f0602ea;

		public static int y = 0x7f0602eb;

		public static int z = 0x7f0602ec;

		public color() {
		}
	}

	public final static class dimen {

		public static int A = 0x7f0704b2;

		public static int A0 = 0x7f0705fe;

		public static int B = 0x7f0704cf;

		public static int B0 = 0x7f070601;

		public static int C = 0x7f0704d0;

		public static int C0 = 0x7f07060e;

		public static int D = 0x7f0704d6;

		public static int D0 = 0x7f070614;

		public static int E = 0x7f0704e3;

		public static int E0 = 0x7f07061b;

		public static int F = 0x7f0704e4;

		public static int F0 = 0x7f07061c;

		public static int G = 0x7f0704e5;

		public static int G0 = 0x7f07061d;

		public static int H = 0x7f0704e6;

		public static int H0 = 0x7f07061e;

		public static int I = 0x7f0704e7;

		public static int I0 = 0x7f070623;

		public static int J = 0x7f0704e8;

		public static int J0 = 0x7f070628;

		public static int K = 0x7f07051a;

		public static int L = 0x7f07051b;

		public static int M = 0x7f07051c;

		public static int N = 0x7f070522;

		public static int O = 0x7f07052a;

		public static int P = 0x7f07052b;

		public static int Q = 0x7f07052c;

		public static int R = 0x7f07052d;

		public static int S = 0x7f07052e;

		public static int T = 0x7f07052f;

		public static int U = 0x7f070530;

		public static int V = 0x7f070531;

		public static int W = 0x7f070532;

		public static int X = 0x7f070533;

		public static int Y = 0x7f070537;

		public static int Z = 0x7f070538;

		public static int a = 0x7f070320;

		public static int a0 = 0x7f070568;

		public static int b = 0x7f07032a;

		public static int b0 = 0x7f070569;

		public static int c = 0x7f07032f;

		public static int c0 = 0x7f07056b;

		public static int d = 0x7f070333;

		public static int d0 = 0x7f07056d;

		public static int e = 0x7f070334;

		public static int e0 = 0x7f07056e;

		public static int f = 0x7f070339;

		public static int f0 = 0x7f070571;

		public static int g = 0x7f07033f;

		public static int g0 = 0x7f070591;

		public static int h = 0x7f070348;

		public static int h0 = 0x7f070592;

		public static int i = 0x7f070349;

		public static int i0 = 0x7f070594;

		public static int j = 0x7f07034c;

		public static int j0 = 0x7f070598;

		public static int k = 0x7f07034e;

		public static int k0 = 0x7f070599;

		public static int l = 0x7f07034f;

		public static int l0 = 0x7f07059a;

		public static int m = 0x7f07039f;

		public static int m0 = 0x7f0705a5;

		public static int n = 0x7f0703a0;

		public static int n0 = 0x7f0705a6;

		public static int o = 0x7f0703a3;

		public static int o0 = 0x7f0705a7;

		public static int p = 0x7f0703a4;

		public static int p0 = 0x7f0705a8;

		public static int q = 0x7f0703a5;

		public static int q0 = 0x7f0705a9;

		public static int r = 0x7f0703a8;

		public static int r0 = 0x7f0705aa;

		public static int s = 0x7f0703ac;

		public static int s0 = 0x7f0705c0;

		public static int t = 0x7f0703ae;

		public static int t0 = 0x7f0705c2;

		public static int u = 0x7f0703bd;

		public static int u0 = 0x7f0705d4;

		public static int v = 0x7f0703e0;

		public static int v0 = 0x7f0705df;

		public static int w = 0x7f0703e2;

		public static int w0 = 0x7f0705e1;

		public static int x = 0x7f0703e4;

		public static int x0 = 0x7f0705ec;

		public static int y = 0x7f0703e5;

		public static int y0 = 0x7f0705f3;

		public static int z = 0x7f070440;

		public static int z0 = 0x7f0705f8;

		public dimen() {
		}
	}

	public final static class drawable {

		public static int a = 0x7f080178;

		public static int b = 0x7f0801eb;

		public static int c = 0x7f08026e;

		public static int d = 0x7f0802ff;

		public static int e = 0x7f080301;

		public static int f = 0x7f080318;

		public static int g = 0x7f080319;

		public static int h = 0x7f08031a;

		public static int i = 0x7f080323;

		public static int j = 0x7f080324;

		public static int k = 0x7f080326;

		public static int l = 0x7f08032c;

		public static int m = 0x7f08033c;

		public drawable() {
		}
	}

	public final static class id {

		public static int a = 0x7f0a0270;

		public static int b = 0x7f0a0291;

		public static int c = 0x7f0a0298;

		public static int d = 0x7f0a02b1;

		public static int e = 0x7f0a02ca;

		public static int f = 0x7f0a0314;

		public static int g = 0x7f0a0316;

		public static int h = 0x7f0a0317;

		public static int i = 0x7f0a03de;

		public static int j = 0x7f0a0411;

		public static int k = 0x7f0a048b;

		public static int l = 0x7f0a0556;

		public static int m = 0x7f0a0562;

		public static int n = 0x7f0a0563;

		public static int o = 0x7f0a0564;

		public static int p = 0x7f0a0565;

		public static int q = 0x7f0a0566;

		public static int r = 0x7f0a0567;

		public static int s = 0x7f0a0568;

		public static int t = 0x7f0a0569;

		public static int u = 0x7f0a056a;

		public static int v = 0x7f0a056b;

		public static int w = 0x7f0a056c;

		public static int x = 0x7f0a056d;

		public static int y = 0x7f0a056e;

		public static int z = 0x7f0a0570;

		public static int A = 0x7f0a0571;

		public static int B = 0x7f0a0572;

		public static int C = 0x7f0a0573;

		public static int D = 0x7f0a0598;

		public static int E = 0x7f0a059a;

		public static int F = 0x7f0a059b;

		public static int G = 0x7f0a059c;

		public static int H = 0x7f0a059d;

		public static int I = 0x7f0a05a1;

		public static int J = 0x7f0a05a2;

		public static int K = 0x7f0a05a3;

		public static int L = 0x7f0a05a4;

		public static int M = 0x7f0a05a5;

		public static int N = 0x7f0a05a6;

		public static int O = 0x7f0a05a9;

		public static int P = 0x7f0a05aa;

		public static int Q = 0x7f0a05ab;

		public static int R = 0x7f0a05ac;

		public static int S = 0x7f0a05ad;

		public static int T = 0x7f0a05b0;

		public static int U = 0x7f0a05b2;

		public static int V = 0x7f0a05b3;

		public static int W = 0x7f0a05b4;

		public static int X = 0x7f0a05b5;

		public static int Y = 0x7f0a05b6;

		public static int Z = 0x7f0a05d1;

		public static int a0 = 0x7f0a05d2;

		public static int b0 = 0x7f0a05d3;

		public static int c0 = 0x7f0a05d4;

		public static int d0 = 0x7f0a05d5;

		public static int e0 = 0x7f0a05d6;

		public static int f0 = 0x7f0a06fc;

		public static int g0 = 0x7f0a0729;

		public static int h0 = 0x7f0a0749;

		public static int i0 = 0x7f0a074a;

		public static int j0 = 0x7f0a07e7;

		public static int k0 = 0x7f0a07e8;

		public static int l0 = 0x7f0a07f1;

		public static int m0 = 0x7f0a07f2;

		public static int n0 = 0x7f0a07f3;

		public static int o0 = 0x7f0a07f4;

		public static int p0 = 0x7f0a07f5;

		public static int q0 = 0x7f0a07f6;

		public static int r0 = 0x7f0a0872;

		public static int s0 = 0x7f0a08c9;

		public static int t0 = 0x7f0a08e8;

		public id() {
		}
	}

	public final static class integer {

		public static int a = 0x7f0b0002;

		public static int b = 0x7f0b003d;

		public static int c = 0x7f0b0049;

		public integer() {
		}
	}

	public final static class interpolator {

		public interpolator() {
		}
	}

	public final static class layout {

		public static int a = 0x7f0d0109;

		public static int b = 0x7f0d010a;

		public static int c = 0x7f0d010b;

		public static int d = 0x7f0d010c;

		public static int e = 0x7f0d010d;

		public static int f = 0x7f0d010e;

		public static int g = 0x7f0d0110;

		public static int h = 0x7f0d0111;

		public static int i = 0x7f0d0112;

		public static int j = 0x7f0d0113;

		public static int k = 0x7f0d0114;

		public static int l = 0x7f0d0115;

		public static int m = 0x7f0d0116;

		public static int n = 0x7f0d0117;

		public static int o = 0x7f0d01c1;

		public static int p = 0x7f0d01c7;

		public static int q = 0x7f0d01c8;

		public static int r = 0x7f0d01c9;

		public static int s = 0x7f0d01cb;

		public static int t = 0x7f0d01cc;

		public static int u = 0x7f0d01cd;

		public static int v = 0x7f0d01ce;

		public static int w = 0x7f0d01eb;

		public static int x = 0x7f0d01ec;

		public static int y = 0x7f0d01ed;

		public static int z = 0x7f0d01ef;

		public static int A = 0x7f0d01f1;

		public static int B = 0x7f0d01f4;

		public static int C = 0x7f0d01f5;

		public static int D = 0x7f0d01f6;

		public static int E = 0x7f0d01f7;

		public static int F = 0x7f0d01f8;

		public static int G = 0x7f0d01fa;

		public static int H = 0x7f0d01fb;

		public static int I = 0x7f0d0201;

		public static int J = 0x7f0d0202;

		public layout() {
		}
	}

	public final static class plurals {

		public static int a = 0x7f120002;

		public plurals() {
		}
	}

	public final static class string {

		public static int a = 0x7f140029;

		public static int b = 0x7f140034;

		public static int c = 0x7f140035;

		public static int d = 0x7f140036;

		public static int e = 0x7f140039;

		public static int f = 0x7f140066;

		public static int g = 0x7f14009e;

		public static int h = 0x7f1400ba;

		public static int i = 0x7f1400c4;

		public static int j = 0x7f140118;

		public static int k = 0x7f140119;

		public static int l = 0x7f14011a;

		public static int m = 0x7f14011b;

		public static int n = 0x7f14011c;

		public static int o = 0x7f140122;

		public static int p = 0x7f140123;

		public static int q = 0x7f140124;

		public static int r = 0x7f140126;

		public static int s = 0x7f140127;

		public static int t = 0x7f140128;

		public static int u = 0x7f14012b;

		public static int v = 0x7f14012d;

		public static int w = 0x7f140136;

		public static int x = 0x7f140137;

		public static int y = 0x7f140138;

		public static int z = 0x7f140139;

		public static int A = 0x7f14013a;

		public static int B = 0x7f14013b;

		public static int C = 0x7f14013e;

		public static int D = 0x7f14013f;

		public static int E = 0x7f140140;

		public static int F = 0x7f140143;

		public static int G = 0x7f140145;

		public static int H = 0x7f140146;

		public static int I = 0x7f140147;

		public static int J = 0x7f140148;

		public static int K = 0x7f140149;

		public static int L = 0x7f14014a;

		public static int M = 0x7f14014b;

		public static int N = 0x7f14014c;

		public static int O = 0x7f14014d;

		public static int P = 0x7f14014e;

		public static int Q = 0x7f14014f;

		public static int R = 0x7f140150;

		public static int S = 0x7f140151;

		public static int T = 0x7f140153;

		public static int U = 0x7f140155;

		public static int V = 0x7f140159;

		public static int W = 0x7f14015a;

		public static int X = 0x7f14015b;

		public static int Y = 0x7f14015c;

		public static int Z = 0x7f14015d;

		public static int a0 = 0x7f14015e;

		public static int b0 = 0x7f14015f;

		public static int c0 = 0x7f140160;

		public static int d0 = 0x7f140177;

		public static int e0 = 0x7f140186;

		public string() {
		}
	}

	public final static class style {

		public static int A = 0x7f15045b;

		public static int B = 0x7f150463;

		public static int C = 0x7f15046f;

		public static int D = 0x7f150475;

		public static int E = 0x7f150471;

		public static int F = 0x7f150476;

		public static int G = 0x7f15047b;

		public static int H = 0x7f15047c;

		public static int I = 0x7f15047d;

		public static int J = 0x7f15047f;

		public static int K = 0x7f150482;

		public static int L = 0x7f150483;

		public static int M = 0x7f150484;

		public static int N = 0x7f15049c;

		public static int O = 0x7f1504a7;

		public static int P = 0x7f1504a8;

		public static int Q = 0x7f1504a9;

		public static int R = 0x7f1504bd;

		public static int S = 0x7f1504bf;

		public static int T = 0x7f1504c7;

		public static int U = 0x7f1504cb;

		public static int a = 0x7f15000c;

		public static int b = 0x7f15000d;

		public static int c = 0x7f15017a;

		public static int d = 0x7f15017d;

		public static int e = 0x7f1501c1;

		public static int f = 0x7f1501f4;

		public static int g = 0x7f150234;

		public static int h = 0x7f150259;

		public static int i = 0x7f150316;

		public static int j = 0x7f150286;

		public static int k = 0x7f1502a6;

		public static int l = 0x7f150357;

		public static int m = 0x7f150398;

		public static int n = 0x7f15039a;

		public static int o = 0x7f15039b;

		public static int p = 0x7f15039c;

		public static int q = 0x7f15039d;

		public static int r = 0x7f1503a0;

		public static int s = 0x7f1503a1;

		public static int t = 0x7f1503a2;

		public static int u = 0x7f1503b3;

		public static int v = 0x7f1503e3;

		public static int w = 0x7f15042b;

		public static int x = 0x7f15042d;

		public static int y = 0x7f150430;

		public static int z = 0x7f15045a;

		public style() {
		}
	}

	public final static class styleable {

		public static int A = 0x00000003;

		public static int A0 = 0x00000011;

		public static int A1 = 0x00000028;

		public static int A2 = 0x0000000c;

		public static int A3 = 0x0000000a;

		public static int A4 = 0x00000001;

		public static int A6 = 0x0000000c;

		public static int A7 = 0x00000014;

		public static int B = 0x00000004;

		public static int B0 = 0x00000012;

		public static int B1 = 0x00000029;

		public static int B2 = 0x0000000f;

		public static int B3 = 0x0000000b;

		public static int B5 = 0x00000000;

		public static int B6 = 0x0000000d;

		public static int B7 = 0x00000015;

		public static int B8 = 0x00000000;

		public static int C = 0x00000005;

		public static int C0 = 0x00000013;

		public static int C2 = 0x00000010;

		public static int C3 = 0x0000000c;

		public static int C4 = 0x00000000;

		public static int C5 = 0x00000001;

		public static int C6 = 0x0000000e;

		public static int C7 = 0x00000016;

		public static int C8 = 0x00000001;

		public static int D = 0x00000006;

		public static int D0 = 0x00000014;

		public static int D3 = 0x0000000d;

		public static int D4 = 0x00000001;

		public static int D5 = 0x00000002;

		public static int D6 = 0x0000000f;

		public static int D7 = 0x00000017;

		public static int D8 = 0x00000002;

		public static int E = 0x00000007;

		public static int E0 = 0x00000015;

		public static int E1 = 0x00000000;

		public static int E2 = 0x00000000;

		public static int E3 = 0x0000000e;

		public static int E5 = 0x00000003;

		public static int E6 = 0x00000010;

		public static int E7 = 0x00000018;

		public static int F = 0x00000008;

		public static int F0 = 0x00000017;

		public static int F1 = 0x00000001;

		public static int F3 = 0x0000000f;

		public static int F5 = 0x00000004;

		public static int F6 = 0x00000011;

		public static int F7 = 0x00000019;

		public static int G = 0x00000009;

		public static int G1 = 0x00000002;

		public static int G3 = 0x00000010;

		public static int G4 = 0x00000000;

		public static int G5 = 0x00000005;

		public static int G6 = 0x00000012;

		public static int G7 = 0x0000001a;

		public static int G8 = 0x00000000;

		public static int H = 0x0000000a;

		public static int H3 = 0x00000013;

		public static int H4 = 0x00000001;

		public static int H5 = 0x00000006;

		public static int H6 = 0x00000013;

		public static int H7 = 0x0000001b;

		public static int H8 = 0x00000001;

		public static int I = 0x0000000b;

		public static int I1 = 0x00000000;

		public static int I3 = 0x00000014;

		public static int I4 = 0x00000002;

		public static int I5 = 0x00000007;

		public static int I6 = 0x00000014;

		public static int I7 = 0x0000001c;

		public static int I8 = 0x00000002;

		public static int J = 0x0000000c;

		public static int J1 = 0x00000001;

		public static int J2 = 0x00000000;

		public static int J3 = 0x00000015;

		public static int J5 = 0x00000008;

		public static int J6 = 0x00000015;

		public static int J7 = 0x0000001d;

		public static int J8 = 0x00000003;

		public static int K = 0x0000000d;

		public static int K0 = 0x00000000;

		public static int K2 = 0x00000001;

		public static int K4 = 0x00000000;

		public static int K5 = 0x00000009;

		public static int K6 = 0x00000016;

		public static int K7 = 0x0000001e;

		public static int K8 = 0x00000004;

		public static int L = 0x0000000e;

		public static int L1 = 0x00000000;

		public static int L2 = 0x00000002;

		public static int L3 = 0x00000000;

		public static int L4 = 0x00000001;

		public static int L6 = 0x00000017;

		public static int L7 = 0x0000001f;

		public static int L8 = 0x00000005;

		public static int M = 0x0000000f;

		public static int M1 = 0x00000001;

		public static int M3 = 0x00000001;

		public static int M4 = 0x00000002;

		public static int M6 = 0x00000018;

		public static int M7 = 0x00000020;

		public static int M8 = 0x00000006;

		public static int N = 0x00000010;

		public static int N0 = 0x00000000;

		public static int N1 = 0x00000002;

		public static int N3 = 0x00000002;

		public static int N5 = 0x00000002;

		public static int N6 = 0x00000019;

		public static int N7 = 0x00000021;

		public static int N8 = 0x00000007;

		public static int O = 0x00000011;

		public static int O0 = 0x00000001;

		public static int O3 = 0x00000003;

		public static int O4 = 0x00000000;

		public static int O5 = 0x00000003;

		public static int O6 = 0x0000001a;

		public static int O7 = 0x00000022;

		public static int O8 = 0x00000008;

		public static int P = 0x00000012;

		public static int P0 = 0x00000002;

		public static int P4 = 0x00000001;

		public static int P5 = 0x00000004;

		public static int P7 = 0x00000023;

		public static int Q = 0x00000013;

		public static int Q0 = 0x00000003;

		public static int Q1 = 0x00000000;

		public static int Q3 = 0x00000001;

		public static int Q4 = 0x00000002;

		public static int Q5 = 0x00000005;

		public static int Q6 = 0x00000000;

		public static int Q7 = 0x00000024;

		public static int R = 0x00000014;

		public static int R0 = 0x00000004;

		public static int R1 = 0x00000001;

		public static int R3 = 0x00000002;

		public static int R5 = 0x00000006;

		public static int R6 = 0x00000001;

		public static int R7 = 0x00000025;

		public static int S = 0x00000015;

		public static int S0 = 0x00000005;

		public static int S3 = 0x00000003;

		public static int S4 = 0x00000000;

		public static int S6 = 0x00000002;

		public static int S7 = 0x00000026;

		public static int T = 0x00000016;

		public static int T0 = 0x00000006;

		public static int T3 = 0x00000004;

		public static int T4 = 0x00000001;

		public static int T6 = 0x00000003;

		public static int T7 = 0x00000027;

		public static int U = 0x00000017;

		public static int U0 = 0x00000007;

		public static int U3 = 0x00000005;

		public static int U4 = 0x00000002;

		public static int U6 = 0x00000004;

		public static int U7 = 0x00000028;

		public static int V = 0x00000018;

		public static int V0 = 0x00000008;

		public static int V3 = 0x00000007;

		public static int V4 = 0x00000003;

		public static int V5 = 0x00000000;

		public static int V6 = 0x00000005;

		public static int V7 = 0x00000029;

		public static int W = 0x00000019;

		public static int W0 = 0x00000009;

		public static int W3 = 0x00000008;

		public static int W4 = 0x00000004;

		public static int W5 = 0x00000001;

		public static int W6 = 0x00000006;

		public static int W7 = 0x0000002a;

		public static int X = 0x0000001a;

		public static int X0 = 0x0000000a;

		public static int X3 = 0x00000009;

		public static int X5 = 0x00000002;

		public static int X6 = 0x00000007;

		public static int X7 = 0x0000002b;

		public static int Y0 = 0x0000000b;

		public static int Y3 = 0x0000000a;

		public static int Y5 = 0x00000003;

		public static int Y6 = 0x00000008;

		public static int Y7 = 0x0000002c;

		public static int Z = 0x00000001;

		public static int Z0 = 0x0000000c;

		public static int Z5 = 0x00000004;

		public static int Z6 = 0x00000009;

		public static int Z7 = 0x0000002d;

		public static int a0 = 0x00000002;

		public static int a1 = 0x0000000d;

		public static int a4 = 0x00000000;

		public static int a6 = 0x00000005;

		public static int a7 = 0x0000000a;

		public static int a8 = 0x0000002e;

		public static int b0 = 0x00000003;

		public static int b1 = 0x0000000e;

		public static int b3 = 0x00000000;

		public static int b4 = 0x00000001;

		public static int b6 = 0x00000006;

		public static int b7 = 0x0000000c;

		public static int b8 = 0x0000002f;

		public static int c0 = 0x00000005;

		public static int c1 = 0x0000000f;

		public static int c3 = 0x00000001;

		public static int c4 = 0x00000002;

		public static int c6 = 0x00000007;

		public static int c7 = 0x0000000e;

		public static int c8 = 0x00000030;

		public static int d0 = 0x00000007;

		public static int d1 = 0x00000010;

		public static int d3 = 0x00000002;

		public static int d4 = 0x00000003;

		public static int d6 = 0x00000008;

		public static int d8 = 0x00000031;

		public static int e0 = 0x00000008;

		public static int e1 = 0x00000011;

		public static int e2 = 0x00000000;

		public static int e4 = 0x00000004;

		public static int e6 = 0x00000009;

		public static int e7 = 0x00000000;

		public static int e8 = 0x00000032;

		public static int f0 = 0x00000009;

		public static int f1 = 0x00000012;

		public static int f2 = 0x00000002;

		public static int f4 = 0x00000005;

		public static int f8 = 0x00000033;

		public static int g1 = 0x00000013;

		public static int g2 = 0x00000003;

		public static int g4 = 0x00000006;

		public static int g7 = 0x00000000;

		public static int g8 = 0x00000034;

		public static int h1 = 0x00000014;

		public static int h2 = 0x00000004;

		public static int h4 = 0x00000007;

		public static int h7 = 0x00000001;

		public static int h8 = 0x00000035;

		public static int i1 = 0x00000015;

		public static int i2 = 0x00000005;

		public static int i3 = 0x00000000;

		public static int i4 = 0x00000008;

		public static int i7 = 0x00000002;

		public static int i8 = 0x00000036;

		public static int j0 = 0x00000000;

		public static int j1 = 0x00000016;

		public static int j2 = 0x00000006;

		public static int j3 = 0x00000001;

		public static int j4 = 0x00000009;

		public static int j7 = 0x00000003;

		public static int j8 = 0x00000037;

		public static int k0 = 0x00000001;

		public static int k1 = 0x00000017;

		public static int k3 = 0x00000002;

		public static int k7 = 0x00000004;

		public static int k8 = 0x00000038;

		public static int l0 = 0x00000002;

		public static int l1 = 0x00000018;

		public static int l2 = 0x00000000;

		public static int l3 = 0x00000003;

		public static int l7 = 0x00000005;

		public static int l8 = 0x00000039;

		public static int m0 = 0x00000003;

		public static int m1 = 0x00000019;

		public static int m2 = 0x00000001;

		public static int m3 = 0x00000004;

		public static int m4 = 0x00000000;

		public static int m7 = 0x00000006;

		public static int m8 = 0x0000003a;

		public static int n = 0x00000000;

		public static int n0 = 0x00000004;

		public static int n1 = 0x0000001a;

		public static int n3 = 0x00000005;

		public static int n4 = 0x00000001;

		public static int n7 = 0x00000007;

		public static int n8 = 0x0000003b;

		public static int o = 0x00000001;

		public static int o0 = 0x00000005;

		public static int o1 = 0x0000001b;

		public static int o2 = 0x00000000;

		public static int o3 = 0x00000006;

		public static int o4 = 0x00000002;

		public static int o6 = 0x00000000;

		public static int o7 = 0x00000008;

		public static int o8 = 0x0000003c;

		public static int p = 0x00000002;

		public static int p0 = 0x00000006;

		public static int p1 = 0x0000001c;

		public static int p2 = 0x00000001;

		public static int p4 = 0x00000003;

		public static int p6 = 0x00000001;

		public static int p7 = 0x00000009;

		public static int p8 = 0x0000003d;

		public static int q0 = 0x00000007;

		public static int q1 = 0x0000001d;

		public static int q2 = 0x00000002;

		public static int q3 = 0x00000000;

		public static int q4 = 0x00000004;

		public static int q5 = 0x00000000;

		public static int q6 = 0x00000002;

		public static int q7 = 0x0000000a;

		public static int q8 = 0x00000040;

		public static int r0 = 0x00000008;

		public static int r1 = 0x0000001e;

		public static int r2 = 0x00000003;

		public static int r3 = 0x00000001;

		public static int r4 = 0x00000006;

		public static int r6 = 0x00000003;

		public static int r7 = 0x0000000b;

		public static int r8 = 0x00000041;

		public static int s0 = 0x00000009;

		public static int s1 = 0x0000001f;

		public static int s2 = 0x00000004;

		public static int s3 = 0x00000002;

		public static int s4 = 0x00000007;

		public static int s6 = 0x00000004;

		public static int s7 = 0x0000000c;

		public static int s8 = 0x00000042;

		public static int t0 = 0x0000000a;

		public static int t1 = 0x00000020;

		public static int t2 = 0x00000005;

		public static int t3 = 0x00000003;

		public static int t4 = 0x00000008;

		public static int t6 = 0x00000005;

		public static int t7 = 0x0000000d;

		public static int t8 = 0x00000043;

		public static int u0 = 0x0000000b;

		public static int u1 = 0x00000021;

		public static int u2 = 0x00000006;

		public static int u3 = 0x00000004;

		public static int u4 = 0x00000009;

		public static int u5 = 0x00000000;

		public static int u6 = 0x00000006;

		public static int u7 = 0x0000000e;

		public static int u8 = 0x00000044;

		public static int v0 = 0x0000000c;

		public static int v1 = 0x00000022;

		public static int v2 = 0x00000007;

		public static int v3 = 0x00000005;

		public static int v4 = 0x0000000a;

		public static int v6 = 0x00000007;

		public static int v7 = 0x0000000f;

		public static int v8 = 0x00000045;

		public static int w0 = 0x0000000d;

		public static int w1 = 0x00000023;

		public static int w2 = 0x00000008;

		public static int w3 = 0x00000006;

		public static int w6 = 0x00000008;

		public static int w7 = 0x00000010;

		public static int w8 = 0x00000046;

		public static int x = 0x00000000;

		public static int x0 = 0x0000000e;

		public static int x1 = 0x00000024;

		public static int x2 = 0x00000009;

		public static int x3 = 0x00000007;

		public static int x5 = 0x00000000;

		public static int x6 = 0x00000009;

		public static int x7 = 0x00000011;

		public static int x8 = 0x00000047;

		public static int y = 0x00000001;

		public static int y0 = 0x0000000f;

		public static int y1 = 0x00000025;

		public static int y2 = 0x0000000a;

		public static int y3 = 0x00000008;

		public static int y6 = 0x0000000a;

		public static int y7 = 0x00000012;

		public static int y8 = 0x00000048;

		public static int z = 0x00000002;

		public static int z0 = 0x00000010;

		public static int z1 = 0x00000027;

		public static int z2 = 0x0000000b;

		public static int z3 = 0x00000009;

		public static int z4 = 0x00000000;

		public static int z6 = 0x0000000b;

		public static int z7 = 0x00000013;

		public static int z8 = 0x00000049;

		public static int[] a = new int[]{
				0x7f040056, 0x7f04005d, 0x7f04005e, 0x7f0401ac,
				0x7f0401ad, 0x7f0401ae, 0x7f0401af, 0x7f0401b0,
				0x7f0401b1, 0x7f0401dc, 0x7f0401f6, 0x7f0401f7,
				0x7f040217, 0x7f0402c6, 0x7f0402ce, 0x7f0402d8,
				0x7f0402d9, 0x7f0402dd, 0x7f0402f0, 0x7f04032e,
				0x7f0403b0, 0x7f0404a6, 0x7f0404eb, 0x7f0404f3,
				0x7f0404f4, 0x7f0405a9, 0x7f0405ad, 0x7f040640,
				0x7f04064f
		};

		public static int[] b = new int[]{
				0x010100b3
		};

		public static int[] c = new int[]{
				0x0101013f
		};

		public static int[] d = new int[]{};

		public static int[] e = new int[]{
				0x7f040056, 0x7f04005d, 0x7f040157, 0x7f0402c6,
				0x7f0405ad, 0x7f04064f
		};

		public static int[] f = new int[]{
				0x7f040236, 0x7f0402f7
		};

		public static int[] g = new int[]{
				0x010100f2, 0x7f0400f8, 0x7f0400fb, 0x7f0403a5,
				0x7f0403a6, 0x7f04049b, 0x7f04055e, 0x7f040570
		};

		public static int[] h = new int[]{
				0x0101011c, 0x01010194, 0x01010195, 0x01010196,
				0x0101030c, 0x0101030d
		};

		public static int[] i = new int[]{
				0x010100d0, 0x01010199
		};

		public static int[] j = new int[]{
				0x01010199, 0x01010449, 0x0101044a, 0x0101044b
		};

		public static int[] k = new int[]{
				0x010100d4, 0x0101048f, 0x01010540, 0x7f040217,
				0x7f040237, 0x7f040398, 0x7f040399, 0x7f04039a,
				0x7f04059f
		};

		public static int[] l = new int[]{
				0x7f040596, 0x7f040597, 0x7f04059b, 0x7f04059c
		};

		public static int[] m = new int[]{
				0x7f040393, 0x7f040394, 0x7f040395
		};

		public static int[] q = new int[]{};

		public static int[] r = new int[]{
				0x01010119, 0x7f040587, 0x7f04063d, 0x7f04063e
		};

		public static int[] s = new int[]{
				0x01010142, 0x7f040636, 0x7f040637, 0x7f040638
		};

		public static int[] t = new int[]{
				0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
				0x01010170, 0x01010392, 0x01010393
		};

		public static int[] u = new int[]{
				0x01010034, 0x7f04004e, 0x7f04004f, 0x7f040050,
				0x7f040051, 0x7f040052, 0x7f040203, 0x7f040204,
				0x7f040205, 0x7f040206, 0x7f040208, 0x7f040209,
				0x7f04020a, 0x7f04020b, 0x7f04021b, 0x7f040277,
				0x7f0402a6, 0x7f0402b1, 0x7f04034b, 0x7f04039c,
				0x7f0405da, 0x7f040611
		};

		public static int[] v = new int[]{
				0x01010057, 0x010100ae, 0x7f040003, 0x7f040004,
				0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008,
				0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c,
				0x7f04000d, 0x7f04000e, 0x7f04000f, 0x7f040011,
				0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015,
				0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019,
				0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d,
				0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040021,
				0x7f040022, 0x7f040023, 0x7f040029, 0x7f04002e,
				0x7f04002f, 0x7f040030, 0x7f040031, 0x7f04004c,
				0x7f0400d7, 0x7f0400f0, 0x7f0400f1, 0x7f0400f2,
				0x7f0400f3, 0x7f0400f4, 0x7f0400fd, 0x7f0400fe,
				0x7f04011b, 0x7f040126, 0x7f040164, 0x7f040165,
				0x7f040166, 0x7f040168, 0x7f040169, 0x7f04016a,
				0x7f04016b, 0x7f040184, 0x7f040186, 0x7f04019c,
				0x7f0401bb, 0x7f0401f1, 0x7f0401f2, 0x7f0401f3,
				0x7f0401f9, 0x7f0401fe, 0x7f040210, 0x7f040211,
				0x7f040214, 0x7f040215, 0x7f040216, 0x7f0402d8,
				0x7f0402ea, 0x7f0403a1, 0x7f0403a2, 0x7f0403a3,
				0x7f0403a4, 0x7f0403a7, 0x7f0403a8, 0x7f0403a9,
				0x7f0403aa, 0x7f0403ab, 0x7f0403ac, 0x7f0403ad,
				0x7f0403ae, 0x7f0403af, 0x7f0404cb, 0x7f0404cc,
				0x7f0404cd, 0x7f0404ea, 0x7f0404ec, 0x7f0404fb,
				0x7f0404ff, 0x7f040500, 0x7f040501, 0x7f040533,
				0x7f040537, 0x7f040538, 0x7f040539, 0x7f04057b,
				0x7f04057c, 0x7f0405b6, 0x7f0405f1, 0x7f0405f3,
				0x7f0405f4, 0x7f0405f5, 0x7f0405f7, 0x7f0405f8,
				0x7f0405f9, 0x7f0405fa, 0x7f040605, 0x7f040606,
				0x7f040676, 0x7f040677, 0x7f040679, 0x7f04067a,
				0x7f0406a9, 0x7f0406be, 0x7f0406bf, 0x7f0406c0,
				0x7f0406c1, 0x7f0406c2, 0x7f0406c3, 0x7f0406c4,
				0x7f0406c5, 0x7f0406c6, 0x7f0406c7
		};

		public static int[] w = new int[]{
				0x7f04004a, 0x7f040057, 0x7f040063, 0x7f040064,
				0x7f040065, 0x7f040066, 0x7f040067, 0x7f040069,
				0x7f04006a, 0x7f04006b, 0x7f04006c, 0x7f04006d,
				0x7f04006e, 0x7f04006f, 0x7f040070, 0x7f040071,
				0x7f040072, 0x7f040073, 0x7f0402da, 0x7f0402db,
				0x7f04034a, 0x7f040403, 0x7f040407, 0x7f0404ad,
				0x7f0404b0, 0x7f0406a7, 0x7f0406a8
		};

		public static int[] Y = new int[]{
				0x01010139, 0x7f0402cb, 0x7f0402f1, 0x7f0402f6,
				0x7f04044e, 0x7f040556, 0x7f040558, 0x7f040686,
				0x7f040689, 0x7f040690
		};

		public static int[] g0 = new int[]{
				0x7f04002d, 0x7f04005f, 0x7f040217, 0x7f040249,
				0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04024e,
				0x7f04024f, 0x7f040250, 0x7f0402cf, 0x7f04042a,
				0x7f0404a5, 0x7f0404c2, 0x7f0404c4, 0x7f0404c5,
				0x7f040512
		};

		public static int[] h0 = new int[]{
				0x01010140, 0x7f0401a2, 0x7f040328, 0x7f040542,
				0x7f04054a
		};

		public static int[] i0 = new int[]{
				0x0101011f, 0x01010120, 0x01010440, 0x7f04005f,
				0x7f040088, 0x7f040089, 0x7f04008a, 0x7f04008b,
				0x7f04008c, 0x7f04008e, 0x7f04008f, 0x7f040090,
				0x7f040091, 0x7f0402bf, 0x7f0403cd, 0x7f0403ce,
				0x7f0403cf, 0x7f0404c2, 0x7f0404c4, 0x7f0404c5,
				0x7f0404c9, 0x7f040542, 0x7f04054a, 0x7f040555
		};

		public static int[] G0 = new int[]{
				0x7f040033
		};

		public static int[] H0 = new int[]{
				0x7f0404fa, 0x7f040554
		};

		public static int[] I0 = new int[]{
				0x0101013f, 0x01010140, 0x7f040101, 0x7f040102,
				0x7f040103, 0x7f040105, 0x7f040106, 0x7f040108,
				0x7f0401b2, 0x7f0401b3, 0x7f0401b5, 0x7f0401b6,
				0x7f0401b8
		};

		public static int[] J0 = new int[]{
				0x7f04010a, 0x7f04010b, 0x7f04010c, 0x7f04010d,
				0x7f04010e, 0x7f04010f, 0x7f040110, 0x7f040111,
				0x7f040112, 0x7f040113, 0x7f040114
		};

		public static int[] L0 = new int[]{
				0x01010108, 0x7f040118, 0x7f040119, 0x7f04011a
		};

		public static int[] M0 = new int[]{
				0x01010034, 0x01010095, 0x01010098, 0x010100ab,
				0x0101011f, 0x0101014f, 0x010101e5, 0x7f04011e,
				0x7f04011f, 0x7f040123, 0x7f040124, 0x7f040127,
				0x7f040128, 0x7f040129, 0x7f04012b, 0x7f04012c,
				0x7f04012d, 0x7f04012e, 0x7f04012f, 0x7f040130,
				0x7f040131, 0x7f040136, 0x7f040137, 0x7f040138,
				0x7f04013a, 0x7f040150, 0x7f040151, 0x7f040152,
				0x7f040153, 0x7f040154, 0x7f040155, 0x7f040156,
				0x7f040229, 0x7f0402cc, 0x7f0402de, 0x7f0402e2,
				0x7f040517, 0x7f040542, 0x7f04054a, 0x7f04055b,
				0x7f040607, 0x7f040616
		};

		public static int[] C1 = new int[]{
				0x7f04011d, 0x7f040132, 0x7f040133, 0x7f040134,
				0x7f04053f, 0x7f040571, 0x7f040572
		};

		public static int[] D1 = new int[]{
				0x7f0402f2, 0x7f0402f4, 0x7f0402f5
		};

		public static int[] H1 = new int[]{
				0x7f04014c, 0x7f04014f
		};

		public static int[] K1 = new int[]{
				0x7f04014d, 0x7f0403ed, 0x7f040540
		};

		public static int[] O1 = new int[]{
				0x7f04015b, 0x7f04015c, 0x7f04015d, 0x7f0401b9,
				0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c,
				0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040240,
				0x7f040248, 0x7f0402b9, 0x7f040406, 0x7f040523,
				0x7f040525, 0x7f0405a0, 0x7f040640, 0x7f040642,
				0x7f040643, 0x7f04064b, 0x7f04064e, 0x7f040675
		};

		public static int[] P1 = new int[]{
				0x7f040355, 0x7f040356
		};

		public static int[] S1 = new int[]{
				0x010101a5, 0x0101031f, 0x01010647, 0x7f040034,
				0x7f040346
		};

		public static int[] T1 = new int[]{
				0x01010107, 0x7f0400f5, 0x7f0400ff, 0x7f040100
		};

		public static int[] U1 = new int[]{
				0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
				0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
				0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
				0x01010140, 0x0101031f, 0x01010320, 0x01010321,
				0x01010322, 0x01010323, 0x01010324, 0x01010325,
				0x01010326, 0x01010327, 0x01010328, 0x010103b5,
				0x010103b6, 0x010103fa, 0x01010440, 0x7f04003c,
				0x7f04003f, 0x7f040081, 0x7f040082, 0x7f040083,
				0x7f040117, 0x7f0401a7, 0x7f0401a8, 0x7f040202,
				0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a,
				0x7f04028b, 0x7f04028c, 0x7f04028d, 0x7f04028e,
				0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292,
				0x7f040293, 0x7f040295, 0x7f040296, 0x7f040297,
				0x7f040298, 0x7f040299, 0x7f0402c2, 0x7f040357,
				0x7f040358, 0x7f040359, 0x7f04035a, 0x7f04035b,
				0x7f04035c, 0x7f04035d, 0x7f04035e, 0x7f04035f,
				0x7f040360, 0x7f040361, 0x7f040362, 0x7f040363,
				0x7f040364, 0x7f040365, 0x7f040366, 0x7f040367,
				0x7f040368, 0x7f040369, 0x7f04036a, 0x7f04036b,
				0x7f04036c, 0x7f04036d, 0x7f04036e, 0x7f04036f,
				0x7f040370, 0x7f040371, 0x7f040372, 0x7f040373,
				0x7f040374, 0x7f040375, 0x7f040376, 0x7f040377,
				0x7f040378, 0x7f040379, 0x7f04037a, 0x7f04037b,
				0x7f04037c, 0x7f04037d, 0x7f04037e, 0x7f04037f,
				0x7f040380, 0x7f040381, 0x7f040382, 0x7f040383,
				0x7f040384, 0x7f040386, 0x7f040387, 0x7f040388,
				0x7f040389, 0x7f04038a, 0x7f04038b, 0x7f04038c,
				0x7f04038d, 0x7f04038e, 0x7f040391, 0x7f040396,
				0x7f040488, 0x7f040489, 0x7f0404d3, 0x7f0404da,
				0x7f0404e3, 0x7f0404f5, 0x7f0404f6, 0x7f0404f7,
				0x7f040693, 0x7f040695, 0x7f040697, 0x7f0406ae
		};

		public static int[] V1 = new int[]{
				0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7,
				0x010100d8, 0x010100d9, 0x010100dc, 0x010100f4,
				0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8,
				0x010100f9, 0x010100fa, 0x0101011f, 0x01010120,
				0x0101013f, 0x01010140, 0x010103b3, 0x010103b4,
				0x010103b5, 0x010103b6, 0x01010440, 0x0101053b,
				0x0101053c, 0x7f040081, 0x7f040082, 0x7f040083,
				0x7f040117, 0x7f04013e, 0x7f04013f, 0x7f040140,
				0x7f040141, 0x7f040142, 0x7f0401a4, 0x7f0401a7,
				0x7f0401a8, 0x7f040287, 0x7f040288, 0x7f040289,
				0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028d,
				0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291,
				0x7f040292, 0x7f040293, 0x7f040295, 0x7f040296,
				0x7f040297, 0x7f040298, 0x7f040299, 0x7f0402c2,
				0x7f04034f, 0x7f040357, 0x7f040358, 0x7f040359,
				0x7f04035a, 0x7f04035b, 0x7f04035c, 0x7f04035d,
				0x7f04035e, 0x7f04035f, 0x7f040360, 0x7f040361,
				0x7f040362, 0x7f040363, 0x7f040364, 0x7f040365,
				0x7f040366, 0x7f040367, 0x7f040368, 0x7f040369,
				0x7f04036a, 0x7f04036b, 0x7f04036c, 0x7f04036d,
				0x7f04036e, 0x7f04036f, 0x7f040370, 0x7f040371,
				0x7f040372, 0x7f040373, 0x7f040374, 0x7f040375,
				0x7f040376, 0x7f040377, 0x7f040378, 0x7f040379,
				0x7f04037a, 0x7f04037b, 0x7f04037c, 0x7f04037d,
				0x7f04037e, 0x7f04037f, 0x7f040380, 0x7f040381,
				0x7f040382, 0x7f040383, 0x7f040384, 0x7f040386,
				0x7f040387, 0x7f040388, 0x7f040389, 0x7f04038a,
				0x7f04038b, 0x7f04038c, 0x7f04038d, 0x7f04038e,
				0x7f040391, 0x7f040392, 0x7f040396
		};

		public static int[] W1 = new int[]{
				0x7f0401aa, 0x7f0404df
		};

		public static int[] X1 = new int[]{
				0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
				0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
				0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
				0x01010140, 0x010101b5, 0x010101b6, 0x0101031f,
				0x01010320, 0x01010321, 0x01010322, 0x01010323,
				0x01010324, 0x01010325, 0x01010326, 0x01010327,
				0x01010328, 0x010103b5, 0x010103b6, 0x010103fa,
				0x01010440, 0x7f04003c, 0x7f04003f, 0x7f040081,
				0x7f040082, 0x7f040083, 0x7f040117, 0x7f0401a3,
				0x7f0401a7, 0x7f0401a8, 0x7f0401ef, 0x7f040202,
				0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a,
				0x7f04028b, 0x7f04028c, 0x7f04028d, 0x7f04028e,
				0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292,
				0x7f040293, 0x7f040295, 0x7f040296, 0x7f040297,
				0x7f040298, 0x7f040299, 0x7f0402c2, 0x7f040357,
				0x7f040358, 0x7f040359, 0x7f04035a, 0x7f04035b,
				0x7f04035c, 0x7f04035d, 0x7f04035e, 0x7f04035f,
				0x7f040360, 0x7f040361, 0x7f040362, 0x7f040363,
				0x7f040364, 0x7f040365, 0x7f040366, 0x7f040367,
				0x7f040368, 0x7f04036a, 0x7f04036b, 0x7f04036c,
				0x7f04036d, 0x7f04036e, 0x7f04036f, 0x7f040370,
				0x7f040371, 0x7f040372, 0x7f040373, 0x7f040374,
				0x7f040375, 0x7f040376, 0x7f040377, 0x7f040378,
				0x7f040379, 0x7f04037a, 0x7f04037b, 0x7f04037c,
				0x7f04037d, 0x7f04037e, 0x7f04037f, 0x7f040381,
				0x7f040382, 0x7f040383, 0x7f040384, 0x7f040386,
				0x7f040387, 0x7f040388, 0x7f040389, 0x7f04038a,
				0x7f04038b, 0x7f04038c, 0x7f04038d, 0x7f04038e,
				0x7f040391, 0x7f040396, 0x7f040488, 0x7f040489,
				0x7f0404d3, 0x7f0404da, 0x7f0404e3, 0x7f0404f7,
				0x7f040695, 0x7f040697
		};

		public static int[] Y1 = new int[]{
				0x7f040345, 0x7f04059e
		};

		public static int[] Z1 = new int[]{
				0x010100b3, 0x7f040352, 0x7f040353, 0x7f040354,
				0x7f040385, 0x7f04038f, 0x7f040390
		};

		public static int[] a2 = new int[]{
				0x7f040049, 0x7f0401d6, 0x7f0401d7, 0x7f0401d8,
				0x7f0401d9, 0x7f0401da, 0x7f0401db, 0x7f0401dd,
				0x7f0401de, 0x7f0401df, 0x7f04044b
		};

		public static int[] b2 = new int[]{
				0x7f040046, 0x7f040047, 0x7f040074, 0x7f040163,
				0x7f040207, 0x7f0402bd, 0x7f04057a, 0x7f040623
		};

		public static int[] c2 = new int[]{
				0x7f040217
		};

		public static int[] d2 = new int[]{
				0x7f04015a, 0x7f040217, 0x7f040241, 0x7f040242,
				0x7f0402cc, 0x7f04055b, 0x7f040568
		};

		public static int[] k2 = new int[]{
				0x7f040085, 0x7f040086
		};

		public static int[] n2 = new int[]{
				0x0101000e, 0x7f04005f, 0x7f040060, 0x7f0400d6,
				0x7f040217, 0x7f040229, 0x7f040251, 0x7f040256,
				0x7f0402cc, 0x7f0402dc, 0x7f040405, 0x7f0404f1,
				0x7f040517, 0x7f040542, 0x7f04054a, 0x7f04055b,
				0x7f0406a1
		};

		public static int[] D2 = new int[]{
				0x7f040085
		};

		public static int[] F2 = new int[]{
				0x7f040339, 0x7f04039e
		};

		public static int[] G2 = new int[]{
				0x7f0402a8, 0x7f0402a9, 0x7f0402aa, 0x7f0402ab,
				0x7f0402ac, 0x7f0402ad, 0x7f0402ae, 0x7f0402af
		};

		public static int[] H2 = new int[]{
				0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
				0x01010570, 0x7f0402a5, 0x7f0402b0, 0x7f0402b1,
				0x7f0402b2, 0x7f04069c
		};

		public static int[] I2 = new int[]{
				0x01010109, 0x01010200, 0x7f0402bb
		};

		public static int[] M2 = new int[]{
				0x01010003, 0x010100d0, 0x010100d1
		};

		public static int[] N2 = new int[]{
				0x01010003, 0x010100d1
		};

		public static int[] O2 = new int[]{
				0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
				0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
				0x01010510, 0x01010511, 0x01010512, 0x01010513
		};

		public static int[] P2 = new int[]{
				0x010101a5, 0x01010514
		};

		public static int[] Q2 = new int[]{
				0x7f040036, 0x7f040092, 0x7f0400ee, 0x7f0401ba,
				0x7f0401d0, 0x7f0402eb, 0x7f0402ec, 0x7f0402ed,
				0x7f0402ee, 0x7f0404c0, 0x7f040519, 0x7f04051a,
				0x7f04051c, 0x7f0406b6
		};

		public static int[] R2 = new int[]{
				0x7f0403cd, 0x7f0403ce, 0x7f0403cf, 0x7f0404c2,
				0x7f0404c4, 0x7f0404c5, 0x7f0404c7, 0x7f0404c9
		};

		public static int[] S2 = new int[]{
				0x0101031f, 0x01010320, 0x01010321, 0x01010322,
				0x01010323, 0x01010324, 0x01010325, 0x01010326,
				0x01010327, 0x01010328, 0x010103fa, 0x01010440,
				0x7f0401d5, 0x7f0402bc, 0x7f040488, 0x7f04048a,
				0x7f040693, 0x7f040695, 0x7f040697
		};

		public static int[] T2 = new int[]{
				0x0101031f, 0x01010322, 0x01010323, 0x01010324,
				0x01010325, 0x01010326, 0x01010327, 0x01010328,
				0x010103fa, 0x01010440, 0x7f0401d5, 0x7f0402bc,
				0x7f040488, 0x7f04048a, 0x7f040695, 0x7f040697,
				0x7f0406b8, 0x7f0406b9, 0x7f0406ba, 0x7f0406bb,
				0x7f0406bc
		};

		public static int[] U2 = new int[]{
				0x7f0401d5, 0x7f040202, 0x7f0402bc, 0x7f040343,
				0x7f04048a, 0x7f0404d3, 0x7f0404d5, 0x7f0404d6,
				0x7f0404d7, 0x7f0404d8, 0x7f040573, 0x7f040695
		};

		public static int[] V2 = new int[]{
				0x0101031f, 0x01010322, 0x01010323, 0x01010324,
				0x01010325, 0x01010326, 0x01010327, 0x01010328,
				0x010103fa, 0x01010440, 0x7f0401d5, 0x7f0402bc,
				0x7f040488, 0x7f04048a, 0x7f040695, 0x7f040697,
				0x7f0406b7, 0x7f0406b8, 0x7f0406b9, 0x7f0406ba,
				0x7f0406bb
		};

		public static int[] W2 = new int[]{
				0x7f0402bc, 0x7f04048a, 0x7f04048b, 0x7f04048c,
				0x7f0404b1, 0x7f0404b3, 0x7f0404b4, 0x7f040699,
				0x7f04069a, 0x7f04069b, 0x7f0406ab, 0x7f0406ac,
				0x7f0406ad
		};

		public static int[] X2 = new int[]{
				0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7,
				0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5,
				0x010103b6, 0x7f040081, 0x7f040082, 0x7f040083,
				0x7f040117, 0x7f0401a7, 0x7f0401a8, 0x7f0402c2,
				0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035a,
				0x7f04035b, 0x7f04035c, 0x7f04035d, 0x7f04035e,
				0x7f04035f, 0x7f040360, 0x7f040361, 0x7f040362,
				0x7f040363, 0x7f040364, 0x7f040365, 0x7f040366,
				0x7f040367, 0x7f040368, 0x7f040369, 0x7f04036a,
				0x7f04036b, 0x7f04036c, 0x7f04036d, 0x7f04036e,
				0x7f04036f, 0x7f040370, 0x7f040371, 0x7f040372,
				0x7f040373, 0x7f040374, 0x7f040375, 0x7f040376,
				0x7f040377, 0x7f040378, 0x7f04037a, 0x7f04037b,
				0x7f04037c, 0x7f04037d, 0x7f04037e, 0x7f04037f,
				0x7f040380, 0x7f040381, 0x7f040382, 0x7f040383,
				0x7f040384, 0x7f040386, 0x7f040387, 0x7f040388,
				0x7f040389, 0x7f04038a, 0x7f04038b, 0x7f04038c,
				0x7f04038d, 0x7f04038e, 0x7f040391, 0x7f040396,
				0x7f040404, 0x7f040409, 0x7f04044d, 0x7f040451
		};

		public static int[] Y2 = new int[]{
				0x010100af, 0x010100c4, 0x01010126, 0x01010127,
				0x01010128, 0x7f0401f7, 0x7f0401fc, 0x7f040428,
				0x7f040559
		};

		public static int[] Z2 = new int[]{
				0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
		};

		public static int[] a3 = new int[]{
				0x7f0402ef, 0x7f0402f3, 0x7f04068f
		};

		public static int[] e3 = new int[]{
				0x010102ac, 0x010102ad
		};

		public static int[] f3 = new int[]{
				0x7f040058, 0x7f040059, 0x7f04005a, 0x7f04005b,
				0x7f04005f
		};

		public static int[] g3 = new int[]{
				0x7f0403d1, 0x7f0403d2, 0x7f0403d3, 0x7f0403d4,
				0x7f0403d5, 0x7f0403d6
		};

		public static int[] h3 = new int[]{
				0x01010220, 0x0101048c, 0x7f04020f, 0x7f04056c,
				0x7f04056d, 0x7f04056e, 0x7f04056f
		};

		public static int[] p3 = new int[]{
				0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9,
				0x010101ba, 0x010101e5, 0x7f04005f, 0x7f040060,
				0x7f0401c4, 0x7f040217, 0x7f0402dd, 0x7f0402df,
				0x7f0402e0, 0x7f0402e1, 0x7f0402e3, 0x7f0402e4,
				0x7f040517, 0x7f040542, 0x7f04054a, 0x7f0405a1,
				0x7f0405a2, 0x7f040674
		};

		public static int[] K3 = new int[]{
				0x0101000e, 0x7f04011c, 0x7f04053f, 0x7f040571
		};

		public static int[] P3 = new int[]{
				0x0101020d, 0x7f04005f, 0x7f0401e2, 0x7f0401e3,
				0x7f0401e4, 0x7f0401e5, 0x7f0404ab, 0x7f0404fd,
				0x7f0406c9, 0x7f0406ca, 0x7f0406cb
		};

		public static int[] Z3 = new int[]{
				0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
				0x7f040326, 0x7f040332, 0x7f040333, 0x7f04033a,
				0x7f04033b, 0x7f040340
		};

		public static int[] k4 = new int[]{
				0x010101e5, 0x7f040104, 0x7f04011e, 0x7f040120,
				0x7f040121, 0x7f040122, 0x7f040123, 0x7f040517,
				0x7f040542, 0x7f04054a, 0x7f040598, 0x7f0405a1,
				0x7f0405a2
		};

		public static int[] l4 = new int[]{
				0x01010107, 0x7f0400f5, 0x7f0400f7, 0x7f0400f9,
				0x7f0400fa, 0x7f0400ff, 0x7f040115, 0x7f040125,
				0x7f04022b, 0x7f040232, 0x7f0406a3
		};

		public static int[] w4 = new int[]{
				0x7f040599, 0x7f04059a
		};

		public static int[] x4 = new int[]{
				0x7f0401f8, 0x7f0401fa, 0x7f0401fb, 0x7f0401fd,
				0x7f04034c
		};

		public static int[] y4 = new int[]{
				0x7f0400ff, 0x7f0406a3
		};

		public static int[] B4 = new int[]{
				0x7f040542, 0x7f04054a
		};

		public static int[] E4 = new int[]{
				0x7f040627, 0x7f040628, 0x7f040629, 0x7f04062a,
				0x7f04068a, 0x7f04068b, 0x7f04068c
		};

		public static int[] F4 = new int[]{
				0x010104b6, 0x0101057f, 0x7f04039c
		};

		public static int[] J4 = new int[]{
				0x01010034, 0x0101057f, 0x7f04039c
		};

		public static int[] N4 = new int[]{
				0x7f04005f, 0x7f04014e, 0x7f040344
		};

		public static int[] R4 = new int[]{
				0x7f0403b1, 0x7f0403b3, 0x7f0404a5, 0x7f0405aa,
				0x7f040641
		};

		public static int[] X4 = new int[]{
				0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
				0x010101df, 0x010101e0
		};

		public static int[] Y4 = new int[]{
				0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
				0x01010194, 0x010101de, 0x010101df, 0x010101e1,
				0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
				0x0101026f, 0x7f040010, 0x7f040024, 0x7f040026,
				0x7f040035, 0x7f0401ab, 0x7f0402e3, 0x7f0402e4,
				0x7f0404af, 0x7f040557, 0x7f04067c
		};

		public static int[] Z4 = new int[]{
				0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
				0x0101012f, 0x01010130, 0x01010131, 0x7f0404f0,
				0x7f0405a3
		};

		public static int[] a5 = new int[]{
				0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d,
				0x7f04045e, 0x7f04045f
		};

		public static int[] b5 = new int[]{
				0x7f04003c, 0x7f04003f, 0x7f040202, 0x7f040487,
				0x7f040489, 0x7f0404d3, 0x7f0404f5, 0x7f0404f6,
				0x7f0404f7, 0x7f040695
		};

		public static int[] c5 = new int[]{
				0x7f0404b2, 0x7f0404b5
		};

		public static int[] d5 = new int[]{
				0x7f040043, 0x7f0401d2, 0x7f04034f, 0x7f040460,
				0x7f040488, 0x7f04055c
		};

		public static int[] e5 = new int[]{
				0x7f0401e6, 0x7f040350
		};

		public static int[] f5 = new int[]{
				0x7f0405d7, 0x7f0405d8, 0x7f0405d9
		};

		public static int[] g5 = new int[]{
				0x01010155, 0x01010159, 0x010101a5, 0x7f0403cc,
				0x7f040542
		};

		public static int[] h5 = new int[]{
				0x7f040027, 0x7f04005f, 0x7f040217, 0x7f040324,
				0x7f040325, 0x7f04032a, 0x7f04032b, 0x7f04032f,
				0x7f040330, 0x7f040331, 0x7f04033d, 0x7f04033e,
				0x7f04033f, 0x7f040340, 0x7f040349, 0x7f040429
		};

		public static int[] i5 = new int[]{
				0x7f0402c5, 0x7f04032d, 0x7f04042b, 0x7f0404c2,
				0x7f0404c7, 0x7f0404c9, 0x7f040542, 0x7f04054a
		};

		public static int[] j5 = new int[]{
				0x010100b3, 0x010100d4, 0x010100dd, 0x0101011f,
				0x7f0400d9, 0x7f0401fa, 0x7f0401fb, 0x7f04020d,
				0x7f040217, 0x7f0402c5, 0x7f040325, 0x7f040327,
				0x7f040329, 0x7f04032a, 0x7f04032b, 0x7f04032c,
				0x7f040331, 0x7f040332, 0x7f040333, 0x7f040334,
				0x7f040335, 0x7f040336, 0x7f040337, 0x7f040338,
				0x7f04033c, 0x7f04033e, 0x7f040340, 0x7f040341,
				0x7f040429, 0x7f040542, 0x7f04054a, 0x7f0405a4,
				0x7f0405a5, 0x7f0405a6, 0x7f0405a7, 0x7f04067d
		};

		public static int[] k5 = new int[]{
				0x7f04014a, 0x7f0405d5
		};

		public static int[] l5 = new int[]{
				0x7f04004b, 0x7f0401ff, 0x7f040200, 0x7f040201,
				0x7f04039b, 0x7f040400, 0x7f040408, 0x7f04048d,
				0x7f0404a9, 0x7f0404b7, 0x7f040518, 0x7f040582,
				0x7f040583, 0x7f040584, 0x7f040585, 0x7f040586,
				0x7f04067f, 0x7f040680, 0x7f040683
		};

		public static int[] m5 = new int[]{
				0x01010176, 0x010102c9, 0x7f0404bf
		};

		public static int[] n5 = new int[]{
				0x7f040595
		};

		public static int[] o5 = new int[]{
				0x010100dc, 0x0101031f, 0x7f040379, 0x7f040488,
				0x7f0406ae
		};

		public static int[] p5 = new int[]{
				0x7f0403ed
		};

		public static int[] r5 = new int[]{
				0x7f04044f, 0x7f0406a6
		};

		public static int[] s5 = new int[]{
				0x7f0404c1, 0x7f0404c8
		};

		public static int[] t5 = new int[]{
				0x010100c4, 0x010100eb, 0x010100f1, 0x7f04025a,
				0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e,
				0x7f040351, 0x7f040516, 0x7f040579, 0x7f040588
		};

		public static int[] v5 = new int[]{
				0x7f0402f8
		};

		public static int[] w5 = new int[]{
				0x7f04008d
		};

		public static int[] y5 = new int[]{
				0x01010034, 0x0101014f, 0x01010150, 0x7f04005f,
				0x7f0401e7, 0x7f0401ea, 0x7f040217, 0x7f0402ba,
				0x7f0402cd, 0x7f0404a5, 0x7f0405a1, 0x7f0405a2,
				0x7f04063f
		};

		public static int[] z5 = new int[]{
				0x01010034, 0x010100da, 0x0101011f, 0x0101014f,
				0x01010150, 0x01010220, 0x01010264, 0x7f04003d,
				0x7f04003e, 0x7f04004d, 0x7f040055, 0x7f04005f,
				0x7f040150, 0x7f0401a1, 0x7f0401e9, 0x7f0402c0,
				0x7f0402c5, 0x7f0402cd, 0x7f0402e5, 0x7f04034e,
				0x7f0404f8, 0x7f0404f9, 0x7f04052e, 0x7f04052f,
				0x7f040530, 0x7f0405a8, 0x7f0405b1, 0x7f0406a2,
				0x7f0406af
		};

		public static int[] A5 = new int[]{
				0x7f0401bf, 0x7f0401c0, 0x7f0401c1, 0x7f0401c2,
				0x7f0401c3, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7,
				0x7f0401c8, 0x7f0401c9
		};

		public static int[] L5 = new int[]{
				0x7f0401b2, 0x7f0401b3, 0x7f0401b4, 0x7f0401b5,
				0x7f0401b6, 0x7f0401b7, 0x7f0401b8, 0x7f040542,
				0x7f04054a, 0x7f0405a1, 0x7f0405a2
		};

		public static int[] M5 = new int[]{
				0x0101011f, 0x01010120, 0x01010440, 0x7f04005f,
				0x7f040088, 0x7f0401be, 0x7f040542, 0x7f04054a
		};

		public static int[] S5 = new int[]{
				0x0101000e, 0x01010024, 0x01010146, 0x010102de,
				0x010102df, 0x7f0402c3, 0x7f0402c4, 0x7f040347,
				0x7f040348, 0x7f040450, 0x7f040624, 0x7f040625,
				0x7f040626, 0x7f04062b, 0x7f04062c, 0x7f04062d,
				0x7f040631, 0x7f040632, 0x7f040633, 0x7f040634,
				0x7f040635, 0x7f040639, 0x7f04063a, 0x7f04063b,
				0x7f040686, 0x7f040687, 0x7f040688, 0x7f04068d,
				0x7f04068e, 0x7f04068f
		};

		public static int[] T5 = new int[]{
				0x7f040575, 0x7f040576, 0x7f040577
		};

		public static int[] U5 = new int[]{
				0x0101011f, 0x7f040025, 0x7f040040, 0x7f04005c,
				0x7f04005f, 0x7f040060, 0x7f040217, 0x7f040401,
				0x7f040542, 0x7f04054a
		};

		public static int[] f6 = new int[]{
				0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
				0x7f0404eb
		};

		public static int[] g6 = new int[]{
				0x010100d0, 0x7f0401a9
		};

		public static int[] h6 = new int[]{
				0x0101011c, 0x01010194, 0x01010195, 0x01010196,
				0x0101030c, 0x0101030d
		};

		public static int[] i6 = new int[]{
				0x01010199
		};

		public static int[] j6 = new int[]{
				0x7f0401eb
		};

		public static int[] k6 = new int[]{
				0x01010124, 0x01010125, 0x01010142, 0x7f04055d,
				0x7f040581, 0x7f0405b4, 0x7f0405b5, 0x7f0405b7,
				0x7f04062e, 0x7f04062f, 0x7f040630, 0x7f040685,
				0x7f040691, 0x7f040692
		};

		public static int[] l6 = new int[]{
				0x7f0406a3
		};

		public static int[] m6 = new int[]{
				0x01010002, 0x010100f2, 0x0101014f
		};

		public static int[] n6 = new int[]{
				0x7f0405b8, 0x7f0405b9, 0x7f0405ba, 0x7f0405bb,
				0x7f0405bc, 0x7f0405bd, 0x7f0405be, 0x7f0405bf,
				0x7f0405c0, 0x7f0405c1, 0x7f0405c2, 0x7f0405c3,
				0x7f0405c4, 0x7f0405c5, 0x7f0405c6, 0x7f0405c7,
				0x7f0405c8, 0x7f0405c9, 0x7f0405ca, 0x7f0405cb,
				0x7f0405cc, 0x7f0405cd, 0x7f0405cf, 0x7f0405d0,
				0x7f0405d2, 0x7f0405d3, 0x7f0405d4
		};

		public static int[] P6 = new int[]{
				0x01010095, 0x01010096, 0x01010097, 0x01010098,
				0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
				0x01010163, 0x01010164, 0x010103ac, 0x01010585,
				0x7f0402a6, 0x7f0402b1, 0x7f0405da, 0x7f040611
		};

		public static int[] d7 = new int[]{
				0x7f04060c
		};

		public static int[] f7 = new int[]{
				0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f,
				0x01010150, 0x01010157, 0x0101015a, 0x7f0400de,
				0x7f0400df, 0x7f0400e0, 0x7f0400e1, 0x7f0400e2,
				0x7f0400e3, 0x7f0400e4, 0x7f0400e5, 0x7f0400e6,
				0x7f0400e7, 0x7f0400e8, 0x7f0401ca, 0x7f0401cb,
				0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf,
				0x7f0401d3, 0x7f0401d4, 0x7f04021f, 0x7f040220,
				0x7f040221, 0x7f040222, 0x7f040223, 0x7f040224,
				0x7f040225, 0x7f040226, 0x7f04022c, 0x7f04022d,
				0x7f04022e, 0x7f04022f, 0x7f040230, 0x7f040231,
				0x7f040233, 0x7f040234, 0x7f040238, 0x7f0402c7,
				0x7f0402c8, 0x7f0402c9, 0x7f0402ca, 0x7f0402d4,
				0x7f0402d5, 0x7f0402d6, 0x7f0402d7, 0x7f0404ce,
				0x7f0404cf, 0x7f0404d0, 0x7f0404d1, 0x7f0404d2,
				0x7f0404dc, 0x7f0404dd, 0x7f0404de, 0x7f0404ed,
				0x7f0404ee, 0x7f0404ef, 0x7f040542, 0x7f04054a,
				0x7f04058e, 0x7f04058f, 0x7f040590, 0x7f040591,
				0x7f040592, 0x7f040593, 0x7f040594, 0x7f0405ae,
				0x7f0405af, 0x7f0405b0
		};

		public static int[] A8 = new int[]{
				0x01010034, 0x7f040227, 0x7f040228
		};

		public static int[] E8 = new int[]{
				0x010100af, 0x01010140, 0x7f0400f6, 0x7f040158,
				0x7f040159, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae,
				0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0403b0,
				0x7f0403b2, 0x7f040402, 0x7f040429, 0x7f0404a3,
				0x7f0404a4, 0x7f0404eb, 0x7f0405a9, 0x7f0405ab,
				0x7f0405ac, 0x7f040640, 0x7f040644, 0x7f040645,
				0x7f040646, 0x7f040647, 0x7f040648, 0x7f040649,
				0x7f04064c, 0x7f04064d
		};

		public static int[] F8 = new int[]{
				0x01010034, 0x01010098, 0x010100d5, 0x010100f6,
				0x0101013f, 0x01010140, 0x0101014f, 0x7f04005f,
				0x7f04055a
		};

		public static int[] P8 = new int[]{
				0x01010320, 0x01010321, 0x01010322, 0x01010323,
				0x01010324, 0x01010325, 0x01010326, 0x01010327,
				0x01010328, 0x010103fa, 0x01010440, 0x7f040693
		};

		public static int[] Q8 = new int[]{
				0x010100d0, 0x7f040053, 0x7f0401a5, 0x7f0401a6,
				0x7f040212, 0x7f040350, 0x7f040485, 0x7f0404d3,
				0x7f040589, 0x7f040694, 0x7f040696
		};

		public static int[] R8 = new int[]{
				0x7f0401a9, 0x7f04050e, 0x7f04050f, 0x7f040510,
				0x7f040511
		};

		public static int[] S8 = new int[]{
				0x01010000, 0x010100da, 0x7f0404c3, 0x7f0404c6,
				0x7f040622
		};

		public static int[] T8 = new int[]{
				0x010100d4, 0x7f04005f, 0x7f040060
		};

		public static int[] U8 = new int[]{
				0x010100c4
		};

		public static int[] V8 = new int[]{
				0x010100d0, 0x010100f2, 0x010100f3
		};

		public styleable() {
		}
	}

}
