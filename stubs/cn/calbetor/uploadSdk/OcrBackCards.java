// Stand-in for the card-recognition SDK's OcrBackCards: the callback of a recognition query (code 0 is success).
package cn.calbetor.uploadSdk;

public interface OcrBackCards {
    void onBack(int code, String msg, OcrCard[] cards);
}
