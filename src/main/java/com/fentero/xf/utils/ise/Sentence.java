package com.fentero.xf.utils.ise;

/**
 * One sentence of an evaluation result.
 */
public class Sentence {
    public String content;
    public float total_score;
    /** 开始、结束位置（帧） */
    public int beg_pos;
    public int end_pos;
    /** 增漏读信息 */
    public int dp_message;
    public int global_index;
    public int index;
}
