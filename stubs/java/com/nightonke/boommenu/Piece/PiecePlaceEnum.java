// Stand-in for BoomMenu (com.nightonke.boommenu): how many pieces (buttons) a boom menu has.
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum {
    DOT_1(1), DOT_2_1(2), DOT_3_1(3), DOT_4_1(4), DOT_5_1(5), DOT_6_1(6), DOT_7_1(7), DOT_8_1(8), DOT_9_1(9);

    private final int pieces;

    PiecePlaceEnum(int pieces) {
        this.pieces = pieces;
    }

    public int pieceNumber() { return pieces; }
}
