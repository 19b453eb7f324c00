package com.fentero.xf.utils.ise;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluation result of one paper (rec_paper of the SDK's XML result).
 */
public class Result {
    /** 评测内容 */
    public String content;
    /** 总分 */
    public float total_score;
    /** 是否被拒绝评测 */
    public boolean is_rejected;
    /** 异常信息 */
    public String except_info;
    /** 句子 */
    public List<Sentence> sentences = new ArrayList<>();
}
