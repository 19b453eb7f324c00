/*
 * Shows incoming chat alerts as a list over the lock screen and opens the matching conversation
 * when one is tapped. onCreate builds the first row from the launching intent's extras and wraps
 * the activity's list in the adapter. Each later intent sent to the running activity goes through
 * onNewIntent, which wakes the screen and appends another row. The adapter holds the same list
 * instance as the activity, so positions in the click listener index the rows on screen. A tap
 * finishes the activity, and the chat library then opens a group or private chat from the row's id
 * and name.
 */
package net.calrolix.playticketbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class AlarmHandlerActivity extends Activity {

    /**
     * Shared with MyAdapter by reference, so the click listener reads rows from it by position.
     */
    private List<MyMsg> list = new ArrayList<>();
    private ListView listView;//设置ListView ，用于显示消息内容
    private MyAdapter myAdapter;
    private ImageView imageView;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyMsg myMsg = new MyMsg();
        myMsg.setMsg(intent.getStringExtra("msg"));
        myMsg.setName(intent.getStringExtra("name"));
        myMsg.setId(intent.getStringExtra("id"));
        myMsg.setType(intent.getStringExtra("type"));
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes acquire turn the screen on. The lock is released straight
        // after, so it does not keep the screen on afterwards.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");

        // 点亮屏幕
        wakeLock.acquire();
        // 释放
        wakeLock.release();
        // myAdapter is set in onCreate, which runs before any onNewIntent call, so the new row is
        // appended and the list redraws.
        myAdapter.add(myMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_handler);
        // These window flags let the activity show above the keyguard and switch the screen on
        // when it is launched.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        listView = findViewById(R.id.mylist);
        MyMsg myMsg = new MyMsg();
        myMsg.setName(getIntent().getStringExtra("name"));
        myMsg.setMsg(getIntent().getStringExtra("msg"));
        myMsg.setId(getIntent().getStringExtra("id"));
        myMsg.setType(getIntent().getStringExtra("type"));
        list.add(myMsg);
        myAdapter = new MyAdapter(this, list);
        listView.setAdapter(myAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Type "0" opens a group chat and "1" a private chat. Any other type, including a
                // missing extra (null), makes the tap do nothing.
                if ("0".equals(list.get(i).getType())) {
                    AlarmHandlerActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                    finish();
                    RongIM.getInstance().startGroupChat(AlarmHandlerActivity.this,list.get(i).getId(),list.get(i).getName());


                }else if ("1".equals(list.get(i).getType())){
                    AlarmHandlerActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

                    finish();
                    RongIM.getInstance().startPrivateChat(AlarmHandlerActivity.this,list.get(i).getId(),list.get(i).getName());

                }

            }
        });
        imageView = (ImageView) findViewById(R.id.bukan);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Turns the shared MyMsg list into rows of the item_msg layout, each showing the message's
     * name and text.
     */
    class MyAdapter extends BaseAdapter {
        //上下文对象实例
        private Context context = null;
        List<MyMsg> list = new ArrayList<MyMsg>();


        public MyAdapter(Context context, List<MyMsg> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }


        private void add(MyMsg myMsg) {
            if (list == null) {
                list = new ArrayList<MyMsg>();
                list.add(myMsg);
            }
            list.add(myMsg);
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, and no stable ids are kept.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // Views are recycled: a new row is inflated, with its two TextViews cached in a
            // ViewHolder tag, only when there is no view to reuse.
            if (convertView == null) {
                //new出 ViewHolder并设置缓存
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_msg, parent, false);
                holder.text_item_listview_username = (TextView) convertView.findViewById(R.id.item_name);
                holder.text_item_listview_msg = (TextView) convertView.findViewById(R.id.item_msg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String name = list.get(position).getName();
            String msg =  list.get(position).getMsg();
            //设置好我们的文本内容
            holder.text_item_listview_username.setText(name);
            holder.text_item_listview_msg.setText(msg);
            return convertView;
        }

        class ViewHolder {
            private TextView text_item_listview_username;
            private TextView text_item_listview_msg;
        }

    }



    /**
     * Holds one alert, filled from the string extras id, msg, name and type; type picks the kind
     * of chat opened on tap.
     */
    class MyMsg {
        private String id;
        private String msg;
        private String name;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private void addMsg(String mesg) {
            this.msg = msg + "\n" + mesg;
        }

        public MyMsg() {
        }

        public String getName() {

            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }


}
