/*
 * Turns an integer key into an Android drawable resource id. It does this through two independent
 * switch lookups, one for an image and one for a thumbnail. Both methods are static and keep no
 * state, so they can be called in any order. Several keys share a resource. Any key without a
 * case, including zero and negative values, falls through to R.drawable.c4, so every call returns
 * a drawable id.
 */
package ir.evridex.app.utility;

import ir.evridex.app.R;

public class SelectImageByServiceKey {


    /**
     * Seventeen keys have a case here. Switch labels match by value, not position, so key 26
     * listed after 71 still reaches its own branch. A duplicate label fails to compile instead of
     * shadowing an earlier one.
     */
    public static int getServiceImage(int serviceKey) {
        switch (serviceKey) {
            case 1:
                return R.drawable.G3;
            // Keys 7 and 26 both return Q3, and keys 1, 30, 35 and 38 all return G3, so replacing
            // one of these drawables changes every key that shares it.
            case 7:
                return R.drawable.Q3;
            case 16:
                return R.drawable.P3;
            case 67:
                return R.drawable.J3;
            case 71:
                return R.drawable.s1;
            case 26:
                return R.drawable.Q3;
            case 24:
                return R.drawable.i4;
            case 43:
                return R.drawable.i3;
            // Stacked labels fall through to one return: key 35 jumps here and returns G3, the
            // same id as key 1.
            case 30:
            case 35:
            case 38:
                return R.drawable.G3;
            case 37:
                return R.drawable.J3;
            // Keys 31, 36 and 39 all yield E3, the same grouping these keys have in
            // getServiceThumbnail, where they share D3.
            case 31:
            case 36:
            case 39:
                return R.drawable.E3;
            case 42:
                return R.drawable.T3;
            case 25:
                return R.drawable.v3;
            // Keys without a case land here. Key 1004, for example, has a thumbnail of its own in
            // getServiceThumbnail but gets this default image.
            default:
                return R.drawable.c4;
        }

    }

    /**
     * Covers a wider key set than getServiceImage, including 1004–1005 and 3010–3078, so a key can
     * have a specific thumbnail while its image is the default. Example: key 3011 returns K here
     * but c4 from getServiceImage.
     */
    public static int getServiceThumbnail(int key) {
        switch (key) {
            // Keys 1, 30, 35 and 38 all return d4, mirroring how the same four keys share G3 in
            // getServiceImage.
            case 1:
                return R.drawable.d4;
            case 2:
                return R.drawable.h3;
            case 4:
                return R.drawable.b4;
            case 6:
                return R.drawable.g3;
            // Keys 7 and 26 share g4 here as they share Q3 for images; 37 and 67 likewise share I3
            // here and J3 there.
            case 7:
                return R.drawable.g4;
            case 9:
                return R.drawable.k3;
            case 10:
                return R.drawable.q3;
            case 11:
                return R.drawable.p3;
            case 12:
                return R.drawable.t3;
            case 13:
                return R.drawable.B3;
            case 16:
                return R.drawable.O3;
            case 17:
                return R.drawable.R3;
            case 18:
                return R.drawable.M3;
            case 19:
                return R.drawable.N3;
            case 22:
                return R.drawable.j3;
            case 23:
                return R.drawable.Z3;
            case 24:
                return R.drawable.h4;
            case 25:
                return R.drawable.u3;
            case 26:
                return R.drawable.g4;
            case 27:
                return R.drawable.r3;
            case 28:
                return R.drawable.s3;
            case 30:
                return R.drawable.d4;
            case 31:
                return R.drawable.D3;
            case 32:
                return R.drawable.f3;
            case 33:
                return R.drawable.x3;
            case 34:
                return R.drawable.f4;
            case 35:
                return R.drawable.d4;
            case 36:
                return R.drawable.D3;
            case 37:
                return R.drawable.I3;
            case 38:
                return R.drawable.d4;
            case 39:
                return R.drawable.D3;
            case 40:
                return R.drawable.z3;
            case 41:
                return R.drawable.e4;
            case 42:
                return R.drawable.S3;
            case 43:
                return R.drawable.i3;
            case 44:
                return R.drawable.H3;
            case 48:
                return R.drawable.C3;
            case 49:
                return R.drawable.K3;
            case 50:
                return R.drawable.F3;
            case 51:
                return R.drawable.w3;
            case 52:
                return R.drawable.o3;
            case 54:
                return R.drawable.e3;
            case 55:
                return R.drawable.l3;
            case 56:
                return R.drawable.y3;
            case 57:
                return R.drawable.Y3;
            case 58:
                return R.drawable.L3;
            case 59:
                return R.drawable.A3;
            case 60:
                return R.drawable.a4;
            case 61:
                return R.drawable.X3;
            case 62:
                return R.drawable.U3;
            case 63:
                return R.drawable.V3;
            case 64:
                return R.drawable.W3;
            case 65:
                return R.drawable.j1;
            case 66:
                return R.drawable.q1;
            case 67:
                return R.drawable.I3;
            // Key 71 gives s1 in both methods, and key 43 gives i3 in both, so those keys use one
            // drawable for image and thumbnail alike.
            case 71:
                return R.drawable.s1;
            case 73:
                return R.drawable.C2;
            case 74:
                return R.drawable.O2;
            case 75:
                return R.drawable.Y0;
            case 76:
                return R.drawable.Z0;
            case 77:
                return R.drawable.X0;
            case 78:
                return R.drawable.Y2;
            case 79:
                return R.drawable.a;
            case 80:
                return R.drawable.W0;
            case 81:
                return R.drawable.D2;
            // Keys 82 and 83 fall through to the same drawable j4.
            case 82:
            case 83:
                return R.drawable.j4;
            case 1004:
                return R.drawable.n3;
            case 1005:
                return R.drawable.m3;
            // Key 3010 returns c4, the same id as the default branch, so its result equals that of
            // an unlisted key.
            case 3010:
                return R.drawable.c4;
            case 3011:
                return R.drawable.K;
            case 3012:
                return R.drawable.A;
            case 3013:
                return R.drawable.G;
            case 3014:
                return R.drawable.w;
            case 3015:
                return R.drawable.M;
            case 3016:
                return R.drawable.t;
            case 3017:
                return R.drawable.B;
            case 3018:
                return R.drawable.P;
            case 3019:
                return R.drawable.I;
            case 3020:
                return R.drawable.R;
            case 3021:
                return R.drawable.F;
            case 3022:
                return R.drawable.S;
            case 3051:
                return R.drawable.Q;
            case 3053:
                return R.drawable.s;
            case 3054:
                return R.drawable.D;
            case 3055:
                return R.drawable.n;
            case 3056:
                return R.drawable.J;
            case 3057:
                return R.drawable.E;
            case 3058:
                return R.drawable.L;
            case 3059:
                return R.drawable.O;
            case 3060:
                return R.drawable.x;
            case 3061:
                return R.drawable.N;
            case 3062:
                return R.drawable.j;
            case 3063:
                return R.drawable.i;
            case 3064:
                return R.drawable.o;
            case 3065:
                return R.drawable.q;
            case 3066:
                return R.drawable.l;
            case 3069:
                return R.drawable.r;
            case 3070:
                return R.drawable.H;
            case 3075:
                return R.drawable.z;
            case 3078:
                return R.drawable.u;
            // Gaps inside the listed ranges take this branch too; for example 3052, between 3051
            // and 3053, gets c4.
            default:
                return R.drawable.c4;
        }
    }
}
