/*
 * Lets the user edit four stored entries for the current account and sends any changes to a stored
 * host number by SMS. Entries are loaded from DBhelp under the account name held in shared
 * preferences. On Done, getmessage queues one message per changed entry and sets the wait time.
 * The stored language code then picks one of two paths: a single combined SMS opened in the
 * composer, or a Timer that posts what 49 to MessageHandler every 15 s to open each queued message
 * in turn while Process saves the entries and returns to MainMemu after the wait. An SMS from the
 * host posts what 10, which stops the timer and shows the reply text in a dialog.
 */
package com.meltazo.g5Shield;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meltazo.ip116.BaseActivity;
import com.lamax.shield.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class UserName extends BaseActivity{	
    Resources resources;
    SharedPreferences sp;
	/**
	 * Clear buttons, paired by index with rfid; FindView links Delete[x] to rfid[x].
	 */
	Button[] Delete = new Button[4];
	Button cancel;
	Button finish;
	EditText[] rfid = new EditText[4];
	RelativeLayout TopBgLayout;
	LinearLayout MainBgLayout;
	TextView Account;	
	ImageView Shadow;
	FrameLayout RfidLayout1,RfidLayout2,RfidLayout3,RfidLayout4;
	ProgressDialog myprogress;	
	/**
	 * Milliseconds Process's background thread waits before leaving the screen; getmessage sets it
	 * from the queue size.
	 */
	int second=3000;
	DBhelp bhelp;	
	Timer timer;
	/**
	 * Position in array of the next queued message; only MessageHandler advances it.
	 */
	int index=0;
	/**
	 * Messages built by getmessage, one per changed entry, consumed in order by MessageHandler.
	 */
	ArrayList<String>array;
	MessageHandler handler;
	/**
	 * Matched against the stored "language" value; a match at index i selects ZoneOutNotice[i]
	 * and, for i below 4, BeforeFour[i]. LanguageType and ZoneOutNotice both have 22 entries, so
	 * any matching index is valid in both.
	 */
	String[]LanguageType={"86","1","31","55","66","351",
			"49","33","30","46","47","358","45","7",
			"39","34","48","421","420","359","36","98"};
	String[]ZoneOutNotice={ Constants.UserOut_zh,
			Constants.UserOut_en,
			Constants.UserOut_nl,
			Constants.UserOut_pt,
			Constants.UserOut_th,
			Constants.UserOut_pt_pt,
			Constants.UserOut_de,
			Constants.UserOut_fr,
			Constants.UserOut_gr,
			Constants.UserOut_sw,
			Constants.UserOut_no,	
			Constants.UserOut_fi,
			Constants.UserOut_da, 
			Constants.UserOut_ru,
			Constants.UserOut_it,
			Constants.UserOut_es,
			Constants.UserOut_pl,
			Constants.UserOut_sk,
			Constants.UserOut_cs,
			Constants.UserOut_bg,			
			Constants.UserOut_hu,
			Constants.UserOut_fa};
	/**
	 * Only four entries, so only the first four codes in LanguageType take the single combined-SMS
	 * path.
	 */
	String[]BeforeFour={MESSAGE.CChangeRFIDNoticeSMS_zh,
			MESSAGE.CChangeRFIDNoticeSMS_en,
			MESSAGE.CChangeRFIDNoticeSMS_nl,
			MESSAGE.CChangeRFIDNotice1SMS_pt,
			};
	int count=0;
	/**
	 * Copy of array.size() taken at the end of getmessage; 0 makes MessageHandler skip sending.
	 */
	int length=0;
	/**
	 * Text of the host's latest reply, written by receiver and shown by Dialog.
	 */
	String  ReciverMessage;
	/**
	 * The host's reply: an SMS from the stored host number sets ReciverMessage to its text and
	 * sends 10 to handler; an SMS from any other number changes nothing.
	 */
	BroadcastReceiver receiver=new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String from=null;
			String text="";
			// A long SMS arrives as several parts, so the bodies are joined in order; from ends up
			// holding the last part's address.
			for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
				from=sms.getOriginatingAddress();
				text+=sms.getMessageBody();
			}
			// The host number is read from DBhelp on every broadcast, so a change to it applies at
			// once.
			if(PhoneNumberUtils.compare(from, bhelp.STATUE("host_number",Strings(filename())))){
				ReciverMessage=text;
				handler.sendEmptyMessage(10);
			}
		}
	};
	
    @Override
    public void onCreate(Bundle icicle) {
        // The title feature is requested before setContentView, which Android requires.
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.username);
        resources = this.getResources();
        FindView();
       	Layoutparams();
       	Listeners();
       	// bhelp is created after Listeners, which is fine because the listeners only touch it when
       	// clicked.
       	bhelp=new DBhelp(this);
       	// Each entry is filled with its stored value; filename() is read again per call and passed
       	// through Strings to escape quotes.
       	rfid[0].setText(bhelp.STATUE(Constants.ITEM1, Strings(filename())));
       	rfid[1].setText(bhelp.STATUE(Constants.ITEM2, Strings(filename())));
       	rfid[2].setText(bhelp.STATUE(Constants.ITEM3, Strings(filename())));
       	rfid[3].setText(bhelp.STATUE(Constants.ITEM4, Strings(filename())));
        // handler must exist before the receiver is registered, because onReceive posts to it; it
        // runs on the main looper.
        handler =  new MessageHandler(Looper.myLooper());
        // Registration here is paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
        // Entries loaded non-empty get the larger 15 size, matching what ChangeSize uses for
        // non-empty text.
        if(rfid[0].getText().length()>0){
        		rfid[0].setTextSize(15);
        }
        if(rfid[1].getText().length()>0){
        	rfid[1].setTextSize(15);
        }
        if(rfid[2].getText().length()>0){
        	rfid[2].setTextSize(15);
        }
        if(rfid[3].getText().length()>0){
        	rfid[3].setTextSize(15);
        }
    }
    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
    /**
     * Binds every view, then attaches the size watcher and clear-button logic to each of the four
     * entries.
     */
    public void  FindView(){
        cancel=findViewById(R.id.cancel);
        finish=findViewById(R.id.done);
    	rfid[0]=findViewById(R.id.rfid1);
    	rfid[1]=findViewById(R.id.rfid2);
    	rfid[2]=findViewById(R.id.rfid3);
    	rfid[3]=findViewById(R.id.rfid4);
    	Account=findViewById(R.id.account);
    	TopBgLayout=findViewById(R.id.topbg);
    	MainBgLayout=findViewById(R.id.mainbg);
    	Shadow=findViewById(R.id.shadow);
    	RfidLayout1=findViewById(R.id.rfidlayout1);
    	RfidLayout2=findViewById(R.id.rfidlayout2);
    	RfidLayout3=findViewById(R.id.rfidlayout3);
    	RfidLayout4=findViewById(R.id.rfidlayout4);
    	Delete[0]=findViewById(R.id.delete1);
    	Delete[1]=findViewById(R.id.delete2);
    	Delete[2]=findViewById(R.id.delete3);
    	Delete[3]=findViewById(R.id.delete4);
    	// Pairs rfid[x] with Delete[x] by shared index, so both arrays must stay in the same
    	// order.
    	for(int x=0;x<4;x++){
            ChangeSize(rfid[x]);
    		DeleteIsVisible(rfid[x],Delete[x]);
    	}
    }
	/**
	 * Shows the clear button only while its entry has focus and hides it with GONE otherwise.
	 * Clicking it empties the entry, which in turn makes ChangeSize drop the text size to 13.
	 */
	public void DeleteIsVisible(final EditText rfid,final Button button) {
		rfid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					button.setVisibility(View.VISIBLE);
				}else{
					button.setVisibility(View.GONE);
				}
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rfid.setText("");
			}
		});
	}
    /**
     * Keeps the text size at 15 while the entry has text and 13 when it is empty, checked after
     * every edit.
     */
    public void ChangeSize(final EditText rfid) {
    	rfid.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if(rfid.getText().length()>0){
					rfid.setTextSize(15);
				}else{
					rfid.setTextSize(13);
				}
			}
		});
	}
	/**
	 * Returns 1 if any of the four entries is longer than the limit and 0 otherwise. The limit is
	 * 10 characters for "86" and 30 for any other code. For example, code "86" with an
	 * 11-character entry returns 1, while code "1" with the same entry returns 0. All-empty
	 * entries always return 0.
	 */
	public int UsernameLength(String language) {
		int zone = 0;
		int lg=0;
		if(language.equals("86")){
			lg=10;
		}else{
			lg=30;
		}
    	for(int x=0;x<4;x++){
			if(rfid[x].getText().toString().length()>lg){
    			zone=1;
        	}
    	}
    	return zone;
	}
    public void Listeners() {
    	// Cancel discards the edits and returns to MainMemu without saving or sending.
    	cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(UserName.this,MainMemu.class);
				startActivity(intent);
				finish();
			}
		});
    	finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getmessage must run before Process, because it compares the stored values with
				// the entries; once Process saves them, nothing would differ and nothing would be
				// queued.
				getmessage();
				String textLanguage;
				String msg = null;
				boolean isSMS = false;
		       	textLanguage=bhelp.STATUE("language",Strings(filename()));
				// The 22 codes are distinct, so at most one iteration matches. If the stored
				// language matches none of them, Done does nothing: nothing is sent or saved.
				for (int i = 0; i < LanguageType.length; i++) {
					System.out.println("length33333333======"+LanguageType.length);
					if(textLanguage.equals(LanguageType[i])){
						// An entry that is too long blocks both paths and shows the notice for the
						// matching index instead.
						if(UsernameLength(textLanguage)>0){
							Toast.makeText(UserName.this, ZoneOutNotice[i], Toast.LENGTH_SHORT).show();
						}else{
							System.out.println("length3334444======"+LanguageType.length);
							// The first four codes send all four entries in one SMS: prefix +
							// entry1, then lines starting "2.", "3.", "4.". For example, entries
							// a, b, c, d give prefix+"a \r\n2.b \r\n3.c \r\n4.d". This path does
							// not call Process, so the entries are not written to DBhelp here.
							if(i<BeforeFour.length){
								msg=BeforeFour[i]+rfid[0].getText().toString()+" "+"\r"+"\n"+"2."+rfid[1].getText().toString()+" "+"\r"+"\n"+"3."+rfid[2].getText().toString()+" "+"\r"+"\n"+"4."+rfid[3].getText().toString();
								isSMS =true;
							}else{
								System.out.println("length333365555======"+LanguageType.length);
								// The delay of 0 makes the first message open at once, then every
								// 15 s. With 2 queued messages, the composer opens at 0 s and 15
								// s. Later ticks only advance index until length is reached.
								// getmessage set second to 60000, so Process leaves after 60 s
								// unless the host replies first.
								timer = new Timer(); 
								timer.schedule(new TimerTask(){ 
									@Override 
									public void run() {
										Message message = new Message(); 
										System.out.println("length======123");
										message.what = 49; 
										handler.sendMessage(message); 
									} 
								},0, 15 * 1000); 
									// Process is started after the timer, so the save and the wait
									// dialog run alongside the first send.
									Process();
							}
						}
					}
				}
				// ACTION_SENDTO with an smsto: URI opens the messaging app's composer prefilled
				// with the body; the user still presses send there.
				if(isSMS){
					String hostNumber=bhelp.STATUE("host_number",Strings(filename()));
					System.out.println("text======="+msg);
					Uri uri = Uri.parse("smsto:"+hostNumber);
					Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
					intent.putExtra("sms_body", msg);
					startActivity(intent);
				}
			}
		});
	}
	/**
	 * Returns the account name stored under "name" in the "filename" preferences, or "" if none
	 * has been saved. It also refreshes sp as a side effect.
	 */
	public String filename() {
		sp = getSharedPreferences("filename", Activity.MODE_PRIVATE);
		return sp.getString("name", "");
	}
    /** Saves the entries and shows a wait dialog while the messages are sent. */
    public void Process() {
		// The dialog is not cancelable, so the user cannot leave the screen until the background
		// thread dismisses it.
		myprogress = new ProgressDialog(UserName.this);
		myprogress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		myprogress.setMessage(resources.getString(R.string.wait));
		myprogress.setIndeterminate(false);
		myprogress.setCancelable(false);
		myprogress.show();
		// All four current entries are stored whether or not they changed; the comparison was
		// already done by getmessage.
		bhelp.UPDATE(Constants.ITEM1,Strings(rfid[0].getText().toString()),Strings(filename()));
		bhelp.UPDATE(Constants.ITEM2,Strings(rfid[1].getText().toString()),Strings(filename()));
		bhelp.UPDATE(Constants.ITEM3,Strings(rfid[2].getText().toString()),Strings(filename()));
		bhelp.UPDATE(Constants.ITEM4,Strings(rfid[3].getText().toString()),Strings(filename()));
        // Sleeps second ms off the UI thread. If the dialog is still showing afterwards, it
        // dismisses it, stops the timer and opens MainMemu. For example, 3 queued messages give a
        // 90 s wait.
        new Thread() {
			@Override
			public void run() {
				try {
					sleep(second);
					System.out.println("lengthsecond======"+second);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (myprogress.isShowing()) {
					myprogress.dismiss();
					if(timer!=null){
						timer.cancel();
					}
					Intent intent=new Intent(UserName.this,MainMemu.class);
					startActivity(intent);
					finish();
				}
			}
		}.start();
	}
	/**
	 * Sizes and margins come from Constant.GetHeight and Constant.GetWidth, which receive a fixed
	 * design value together with the screen height or width read here.
	 */
	public void Layoutparams() {
        DisplayMetrics dm = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
          
        int screenWidth = dm.widthPixels;        // screen width in pixels
        int screenHeight = dm.heightPixels;      // screen height in pixels
    	/** Title bar */
      LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Constant.GetHeight(104, screenHeight));
    	TopBgLayout.setLayoutParams(params);
    	RelativeLayout.LayoutParams Tparams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    	Tparams.addRule(RelativeLayout.CENTER_VERTICAL);
    	Tparams.leftMargin=Constant.GetWidth(15, screenWidth);
    	cancel.setLayoutParams(Tparams);
    	RelativeLayout.LayoutParams TDparams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    	TDparams.addRule(RelativeLayout.CENTER_VERTICAL);
    	TDparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	TDparams.rightMargin=Constant.GetWidth(15, screenWidth);
    	finish.setLayoutParams(TDparams);
    	/** Content **/
    	LinearLayout.LayoutParams Mparams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
    	Mparams.gravity=Gravity.CENTER;
    	MainBgLayout.setLayoutParams(Mparams);
    	LinearLayout.LayoutParams AccountParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	AccountParams.gravity=Gravity.CENTER;
    	AccountParams.topMargin=Constant.GetHeight(134, screenHeight);
    	AccountParams.bottomMargin=Constant.GetHeight(80, screenHeight);
    	Account.setLayoutParams(AccountParams);
    	Constant.setTvTitleSty(Account);
    	// A single params object is shared by all four entries; the same holds for Dparams across
    	// the clear buttons.
    	FrameLayout.LayoutParams mParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
    	mParams.gravity=Gravity.CENTER_VERTICAL;
    	rfid[0].setLayoutParams(mParams);
    	rfid[1].setLayoutParams(mParams);
    	rfid[2].setLayoutParams(mParams);
    	rfid[3].setLayoutParams(mParams);
    	rfid[0].setPadding(Constant.GetWidth(80, screenWidth), 0, 0, 0);
    	rfid[1].setPadding(Constant.GetWidth(80, screenWidth), 0, 0, 0);
    	rfid[2].setPadding(Constant.GetWidth(80, screenWidth), 0, 0, 0);
    	rfid[3].setPadding(Constant.GetWidth(80, screenWidth), 0, 0, 0);
    	FrameLayout.LayoutParams Dparams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    	Dparams.gravity=Gravity.CENTER_VERTICAL|Gravity.RIGHT;
    	Dparams.rightMargin=Constant.GetWidth(20, screenWidth);
    	Delete[0].setLayoutParams(Dparams);
    	Delete[1].setLayoutParams(Dparams);
    	Delete[2].setLayoutParams(Dparams);
    	Delete[3].setLayoutParams(Dparams);

    	LinearLayout.LayoutParams FLparams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    	FLparams.gravity=Gravity.CENTER;
    	RfidLayout1.setLayoutParams(FLparams);
    	// Entry rows 2 to 4 share FLparams1 and get a top margin; row 1 uses FLparams and has
    	// none.
    	LinearLayout.LayoutParams FLparams1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    	FLparams1.gravity=Gravity.CENTER;
    	FLparams1.topMargin=Constant.GetHeight(15, screenHeight);
    	RfidLayout2.setLayoutParams(FLparams1);
    	RfidLayout3.setLayoutParams(FLparams1);
    	RfidLayout4.setLayoutParams(FLparams1);
    	LinearLayout.LayoutParams Sparams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Constant.GetHeight(68, screenHeight));
    	Shadow.setLayoutParams(Sparams);
    }
    /**
     * Runs on the looper passed in. what 49 opens the SMS composer for the next queued message;
     * what 10 stops the timer and shows the result dialog; receiver sends 10 on the host's reply.
     */
    class MessageHandler extends Handler {  
    	  public MessageHandler(Looper looper) {  
    	   super(looper);  
    	  }  
    	  @Override  
    	  public void handleMessage(Message msg) {  
    	   // hostNumber is re-read on each message, so every send goes to the number stored at
    	   // that moment.
    	   super.handleMessage(msg);  
    	   String hostNumber=bhelp.STATUE("host_number",Strings(filename()));
		System.out.println("length======"+length);
    	   // length 0 means getmessage queued nothing, so what 49 ticks send nothing.
    	   if(length==0){
    		   System.out.println("\u4e0d\u9700\u8981\u53d1\u9001\uff01\uff01");
    	   }else{
    	   // index advances for any message what while index < length, including a what 10 that
    	   // arrives while messages are still queued.
    	   if(index<length){
    	   if(msg.what==49){
    	   Uri uri = Uri.parse("smsto:"+hostNumber);
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			intent.putExtra("sms_body", array.get(index));
			startActivity(intent);
			System.out.println("array.get(index)======"+array.get(index));
    	   }
    	   System.out.println("lengthindex======"+index);
    	   index++;
    	   }
    	   }
    	   // what 10 is handled whatever length is. Cancelling the timer stops further what 49
    	   // ticks, so no more queued messages open after the host replies.
    	   if(msg.what==10){
    		   if(timer!=null){
   					timer.cancel();
    		   }
    	       Dialog();
    	   }
    	}
    }
    /** Collects one message per changed entry for the selected language. */
    public void getmessage(){
    	// A fresh list is built on each Done press. The stored entry i is read from DBhelp under
    	// Constants.ITEM[i] and compared with the current text.
    	array=new ArrayList<String>();
    	// One block per language code with per-entry messages; together they cover exactly the 18
    	// codes at LanguageType indices 4 to 21. Codes at indices 0 to 3 match none of them and
    	// leave array empty. Within a block, entry i is queued as prefix(i+1)+text when its stored
    	// value is non-null and differs from the text, or when the stored value is null and the
    	// text is non-empty. For example, stored "abc" and entry "abd" on entry 2 queue
    	// Username_fr(2)+"abd".
    	if((bhelp.STATUE("language",Strings(filename())).equals("33"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_fr(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_fr(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	// Same rule as the block above, with Username_ru giving the prefix.
    	if((bhelp.STATUE("language",Strings(filename())).equals("7"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_ru(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_ru(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("49"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_de(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_de(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("39"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_it(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_it(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("34"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_es(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_es(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("66"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_th(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_th(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("30"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_gr(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_gr(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("45"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_da(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_da(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("46"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_sw(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_sw(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("47"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_no(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_no(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	// Same rule as the block above, with the prefix from Username_fi; an unchanged entry adds
    	// nothing.
    	if((bhelp.STATUE("language",Strings(filename())).equals("358"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_fi(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_fi(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("351"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_pt_pt(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_pt_pt(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("48"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_pl(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_pl(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("421"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_sk(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_sk(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("420"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_cs(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_cs(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("359"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_bg(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_bg(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	if((bhelp.STATUE("language",Strings(filename())).equals("36"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_hu(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_hu(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
		// The last language block; after it, array holds between 0 and 4 messages.
		if((bhelp.STATUE("language",Strings(filename())).equals("98"))){
    		for (int i = 0; i < 4; i++) {
           		if(bhelp.STATUE(Constants.ITEM[i],Strings(filename()))!=null){
           			if(bhelp.STATUE(Constants.ITEM[i],Strings(filename())).equals(rfid[i].getText().toString())){
           				
           			}else{
           				array.add(MESSAGE.Username_fa(i+1)+rfid[i].getText().toString());
    				}
           		}else{
           			if(rfid[i].getText().toString().length()>0){
           				array.add(MESSAGE.Username_fa(i+1)+rfid[i].getText().toString());
           			}
        		}
    		}
		}
    	// An empty queue waits 3000 ms. Otherwise the wait is 30 s per message, so 4 messages wait
    	// 120000 ms, enough for eight 15 s timer ticks.
    	if(array.size()==0){
    		second=3 * 1000;
    	}else if(array.size()>=1){
    		second=array.size()*30 * 1000;
    	}
		// length is set last, from the final size of the list.
		length=array.size();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens MainMemu and finishes this screen. The method returns false for every
		// key and does not call super.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			Intent intent=new Intent(this,MainMemu.class);
			startActivity(intent);
			finish();
		}
		return false;
	}
    /**
     * Shows the host's reply in the dialog_1 layout. Pressing OK waits 1 s on a background thread,
     * then opens MainMemu and finishes.
     */
    public void Dialog(){
    	LayoutInflater inflater = getLayoutInflater();  
        View layout = inflater.inflate(R.layout.dialog_1, findViewById(R.id.dialog_1));   
	    new AlertDialog.Builder(this)     
	    .setView(layout)      
	    .setPositiveButton(resources.getString(R.string.ok), new DialogInterface.OnClickListener() {   
	        public void onClick(DialogInterface dialog, int whichButton) {
	        	new Thread() {
					public void run() {
						try {
							sleep(1000);
							
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
							Intent intent = new Intent(UserName.this,MainMemu.class);
							startActivity(intent);
							finish();
					}
				}.start();
	          }   
	          })
	          .show();
	      // The text is set after show(); this works because layout is the same view the dialog
	      // displays.
	      TextView tv=layout.findViewById(R.id.diaview);
	      tv.setText(ReciverMessage);
    }
    /**
     * Doubles each single quote, the SQL string-literal escape; for example "O'Neil" becomes
     * "O''Neil". A null argument would throw NullPointerException, but filename() defaults to ""
     * and EditText text is never null.
     */
    public static String Strings(String s) {
    	return s.replace("'", "''");
	}
}
