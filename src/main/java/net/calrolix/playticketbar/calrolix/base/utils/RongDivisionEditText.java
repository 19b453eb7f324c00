/*
 * Formats the text into groups of 3-4-4-4-4 characters separated by spaces. A TextWatcher strips
 * the spaces and compares the remaining length with the last one to tell typing from deleting. It
 * then reinserts the spaces, writes the text back with setText and places the cursor. setText
 * calls afterTextChanged again, so ignoreChange marks that nested call, which only records the
 * length.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class RongDivisionEditText extends EditText {


      private boolean ignoreChange=false;//表示我们是否正在格式化文本，用来防止 setText 再次回调 afterTextChanged 形成回环

    public RongDivisionEditText(Context context) {
        this(context, null);
    }

    public RongDivisionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.addTextChangedListener(new TextWatcher() {
            // Holds the length without spaces after the last pass. A change counts as an addition
            // when the new length is not smaller.
            private int lastlen = 0;
            private String lastString = "";
            private StringBuilder sb=null;
            private int myend=0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //当afterTextChanged 我们又修改了改变的字符串 会再次回调afterTextChanged 为了防止回环的发生 所以这个里面进行判断 是否需要修改
                if(ignoreChange){//如果我们回环发生了就 直接return
                    lastlen = RongDivisionEditText.this.getText().toString().replaceAll(" ", "").length();
                    ignoreChange=false;
                    return ;
                }
                sb=new StringBuilder();
                myend=RongDivisionEditText.this.getSelectionEnd();//得到光标
                String replaceAllString = getText().toString().replaceAll(" ", "");
                sb.append(replaceAllString);
                int length= replaceAllString.length();
                // Removing only a space leaves the length equal, so it lands here and the space is
                // put back.
                if(length>=lastlen){//也就是我们添加字符串
                    System.out.println("添加");
                  lastString = getText().toString();
                    lastlen=length;
                    // 按 3-4-4-4-4 分组插入空格
                    int spaceCount=0;
                // The loop stops at length-1 so a space goes in only when a character follows it:
                // "123" stays as is, while "1234" becomes "123 4". Inserting at i+spaceCount
                // allows for earlier spaces, so i=2 inserts at 3 and i=6 inserts at 8.
                for(int i=0;i<length-1;i++){
                    if (i==2||i==6||i==10||i==14){
                        spaceCount++;
                        sb.insert(i +spaceCount, ' ');
                        ignoreChange = true;
                    }

                }
                if(ignoreChange){//当我们判断了 修改了改变的字符串了才去改变 因为设置文本会再次回调afterTextChanged 所以采取上面的措施
                    setText(sb.toString());
                    // myend is the cursor before formatting. Typing "1234" with the cursor at 4
                    // finds a space at sb index 3, so the cursor moves to 5.
                    if (myend>0&&sb.charAt(myend-1)==' ')
                setSelection(myend+1);//这个代表我们要光标移动到哪个位置上去
                    else
                setSelection(Math.max(myend,0));
                }
                }else{//也就是我们删除字符串
                    System.out.println("删除");
                    lastString = getText().toString();
                    lastlen=length;

                    // No space is needed with three characters left, but setText still runs to
                    // drop a trailing space: "123 " becomes "123", with the cursor capped at 3.
                    if(length==3){
                        ignoreChange=true;
                        myend=Math.min(myend,3);

                    }else {
                        int spaceCount=0;
                        for(int i=0;i<length-1;i++){
                            if (i==2||i==6||i==10||i==14){
                                spaceCount++;
                                sb.insert(i +spaceCount, ' ');

                                ignoreChange = true;
                            }

                        }
                    }
                    if(ignoreChange){//当我们判断了 修改了改变的字符串了才去改变 因为设置文本会再次回调afterTextChanged 所以采取上面的措施
                        setText(sb.toString());
                        // lastString is the text before this pass, so a space just before the
                        // cursor there moves the cursor back one.
                        if (myend>0&&lastString.charAt(myend-1)==' ')
                            setSelection(myend-1);//这个代表我们要光标移动到哪个位置上去
                        else
                            setSelection(myend);
                    }

                }


            }
        });

    }
}
