/*
 * Maps an integer code to a drawable resource ID with one switch, and any code without a case gets
 * a single fallback icon.
 */
package ir.evridex.app.utility;

import ir.evridex.app.R;

public class BamanService {

    /**
     * Get the icon for the given service code
     */
    public static int getStatusIcon(int code) {
        // Grouped case labels share one return; for example, 62 falls through 61, 62 and 63 to R1.
        // Icons recur across scattered codes: T1 serves 55, 57, 59, 64–66, 90, 91, 98 and 99. The
        // lookup has no side effects.
        switch (code) {
            // 1000 and 1008 both return k4, apart from the 51–205 block.
            case 1000: return R.drawable.k4;

            case 51: return R.drawable.F1;
            case 52: return R.drawable.O1;
            case 53: return R.drawable.B1;
            case 54: return R.drawable.R1;
            case 55: return R.drawable.T1;
            case 56: return R.drawable.V1;
            case 57: return R.drawable.T1;
            case 58: return R.drawable.R1;
            case 59: return R.drawable.T1;
            case 60: return R.drawable.V1;
            case 61: case 62: case 63: return R.drawable.R1;
            case 64: case 65: case 66: return R.drawable.T1;
            case 67: case 68: case 69: return R.drawable.V1;
            case 70: return R.drawable.A3;
            case 71: return R.drawable.L3;
            case 72: return R.drawable.a4;
            case 73: return R.drawable.e3;
            case 74: return R.drawable.l3;
            case 75: return R.drawable.Y3;
            case 76: return R.drawable.y3;
            case 77: return R.drawable.Z1;
            case 78: return R.drawable.P1;
            // 79, 85 and 103 share j1, as do 149, 151, 152 and 167 further down.
            case 79: case 85: case 103: return R.drawable.j1;
            case 80: return R.drawable.e3;
            case 81: return R.drawable.l3;
            case 82: return R.drawable.y3;
            case 83: return R.drawable.A3;
            case 84: return R.drawable.Y3;
            case 86: case 87: case 88: case 89: return R.drawable.a2;
            case 90: case 91: return R.drawable.T1;
            case 92: case 93: return R.drawable.R1;
            case 94: case 95: return R.drawable.V1;
            case 96: case 97: return R.drawable.a2;
            case 98: case 99: return R.drawable.T1;
            case 100: case 101: return R.drawable.V1;
            case 102: return R.drawable.a2;
            // No case covers 105–113, so those codes get the default K2.
            case 104: return R.drawable.q1;

            case 114: return R.drawable.b2;
            case 115: return R.drawable.Q1;
            case 116: case 117: return R.drawable.N1;
            case 118: return R.drawable.E1;
            case 119: return R.drawable.C1;
            case 120: return R.drawable.U1;
            case 121: return R.drawable.e2;
            case 122: return R.drawable.H1;
            case 123: return R.drawable.G1;
            case 124: return R.drawable.J1;
            case 125: return R.drawable.z1;
            case 126: return R.drawable.L1;
            case 127: return R.drawable.D1;
            case 128: return R.drawable.S1;
            case 129: case 130: return R.drawable.B1;
            case 131: case 132: return R.drawable.N1;

            // 133 has no case and gets K2, while 134–139 return N1, as 116, 117, 131, 132 and
            // 141–143 do.
            case 134: case 135: case 136: case 137: case 138: case 139: return R.drawable.N1;
            case 140: return R.drawable.M1;
            case 141: case 142: case 143: return R.drawable.N1;

            // 144 is skipped and falls to the default.
            case 145: return R.drawable.A1;
            case 146: return R.drawable.X1;
            case 147: return R.drawable.W1;
            case 148: return R.drawable.Y1;
            case 149: case 151: case 152: return R.drawable.j1;
            case 150: return R.drawable.q1;
            case 153: return R.drawable.d2;
            case 154: return R.drawable.c2;

            // 155 and 156 have no case and resolve to K2.
            case 157: return R.drawable.J1;
            case 158: return R.drawable.l3;
            case 159: return R.drawable.e3;
            case 160: return R.drawable.y3;
            case 161: return R.drawable.Y3;
            case 162: return R.drawable.U3;
            case 163: return R.drawable.V3;
            case 164: return R.drawable.W3;
            case 165: return R.drawable.X3;

            // 166 is absent and maps to K2.
            case 167: return R.drawable.j1;
            case 168: return R.drawable.q1;
            case 169: return R.drawable.i1;
            case 170: case 172: case 173: case 174: case 175: case 176: return R.drawable.p1;
            case 171: return R.drawable.o1;

            // 177–179 and 186–195 are absent and resolve to K2.
            case 180: case 181: case 182: case 183: case 184: return R.drawable.y1;
            case 185: return R.drawable.s1;

            case 196: return R.drawable.Z0;
            case 197: case 198: return R.drawable.a;
            case 199: return R.drawable.X0;
            case 200: return R.drawable.Y2;
            case 201: return R.drawable.j4;
            case 202: return R.drawable.C2;
            case 203: return R.drawable.O2;
            case 204: return R.drawable.Y0;
            case 205: return R.drawable.D2;

            // 206–999 and 1001–1003 have no case, so each returns K2.
            case 1004: return R.drawable.K1;
            case 1005: case 1006: case 1007: return R.drawable.I1;
            case 1008: return R.drawable.k4;

            // Reached by every unlisted value, including 0, negatives and anything below 51.
            default:
                return R.drawable.K2;
        }
    }
}
