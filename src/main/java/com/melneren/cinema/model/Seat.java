/*
 * Seat position as a row and column pair, both mutable ints with no range checks.
 */
package com.melneren.cinema.model;

/**
 * 座位, 行列从1开始
 */
public class Seat {
    private int row;
    private int col;

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }
}
