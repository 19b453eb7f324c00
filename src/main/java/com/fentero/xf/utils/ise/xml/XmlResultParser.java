/*
 * Walks the XML once with a pull parser and remembers whether it has entered rec_paper. The first
 * start tag after that becomes the Result, and every later sentence tag, at any depth, is appended
 * to it. The walk stops at the end of rec_paper, so anything after it is ignored. Missing or empty
 * numeric attributes read as 0, while a malformed number or unreadable XML makes the method return
 * null through the catch.
 */
package com.fentero.xf.utils.ise.xml;

import android.util.Xml;

import com.fentero.xf.utils.ise.Result;
import com.fentero.xf.utils.ise.Sentence;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Parses the evaluation XML result: the first element inside rec_paper is the paper
 * (content, total_score, is_rejected, except_info), its sentence elements are the sentences.
 * Returns null when the XML holds no paper or cannot be read.
 */
public class XmlResultParser {

    public Result parse(String xml) {
        if (xml == null) {
            return null;
        }
        try {
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(new StringReader(xml));
            Result result = null;
            // Stays true once set; tags before rec_paper are skipped.
            boolean inPaper = false;
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = pullParser.getName();
                    if ("rec_paper".equals(name)) {
                        inPaper = true;
                    } else if (inPaper && result == null) {
                        result = new Result();
                        result.content = pullParser.getAttributeValue(null, "content");
                        result.total_score = floatAttr(pullParser, "total_score");
                        // parseBoolean gives false for a missing attribute or for any text other
                        // than "true" in any case.
                        result.is_rejected = Boolean.parseBoolean(pullParser.getAttributeValue(null, "is_rejected"));
                        result.except_info = pullParser.getAttributeValue(null, "except_info");
                    } else if (result != null && "sentence".equals(name)) {
                        Sentence sentence = new Sentence();
                        sentence.content = pullParser.getAttributeValue(null, "content");
                        sentence.total_score = floatAttr(pullParser, "total_score");
                        sentence.beg_pos = intAttr(pullParser, "beg_pos");
                        sentence.end_pos = intAttr(pullParser, "end_pos");
                        sentence.dp_message = intAttr(pullParser, "dp_message");
                        sentence.global_index = intAttr(pullParser, "global_index");
                        sentence.index = intAttr(pullParser, "index");
                        result.sentences.add(sentence);
                    }
                } else if (eventType == XmlPullParser.END_TAG && "rec_paper".equals(pullParser.getName())) {
                    // Leaving rec_paper ends the walk, and result is still null if rec_paper had
                    // no child.
                    break;
                }
                eventType = pullParser.next();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static float floatAttr(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        // Float.parseFloat throws on text such as "abc", which makes parse return null.
        return value == null || value.isEmpty() ? 0f : Float.parseFloat(value);
    }

    private static int intAttr(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
