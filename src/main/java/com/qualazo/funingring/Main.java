/*
 * Shows a list of sounds read from the app's "books" table and lets the user play one, stop
 * playback, or export it as the ringtone, notification or alarm sound. onCreate sends the user to
 * the noSdCard screen when external storage isn't mounted. Otherwise it prepares the database
 * through BWApplication, builds rows with getData and binds them through MyAdapter, adding an ad
 * view only when a network is connected. List position is the shared key: it picks the row title,
 * the MyRingtones track to play and the raw resource to copy. Exporting copies that resource into
 * a ringtones folder on external storage, records it in MediaStore through saveMediaRow, then
 * makes it the system default for the chosen sound type.
 */
package com.qualazo.funingring;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualazo.feichanggeiliring.R;
import com.guohead.sdk.GuoheAdLayout;
import com.guohead.sdk.GuoheAdStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Main extends Activity implements AdapterView.OnItemClickListener{
	
	private ViewHolder holder; 
	//存放文本信息  
    private List<Map<String, Object>> mData; 
    /**
     * Table that getData reads every row from, ordered by its POSITION column.
     */
    private static final String TABLE_NAME = "books";
    private static final String TAG = Main.class.getName();
    private int lastchapternumber = 1;
    
    private ListView chapterListView;
    /**
     * Baseline screen size in pixels: the real screen divided by these gives width_scale and
     * height_scale, which stay 1 until onCreate measures the display.
     */
    private static final float DEFAULT_WIDTH=320;
    private static final float DEFAULT_HEIGHT=480;
    private float width_scale=1,height_scale=1;
    /**
     * Set in getData from the application object's database, not opened in this class.
     */
    private SQLiteDatabase db;
    private DisplayMetrics dm;
    /**
     * Supplies the row background and text colour resources that MyAdapter applies on each bind.
     */
    private BookTheme booktheme;   
    /**
     * Hands database setup to the application object; it has to run before getData reads
     * BWApplication.db.
     */
    public void InitDatabase(){
		((BWApplication)getApplication()).init(this);
	}
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without mounted external storage nothing can be exported, so the activity opens the
        // noSdCard screen, finishes itself and returns before any view or database setup.
        if (!this.checkSDCard()) {
			Bundle bundle = new Bundle();
	        Intent intent = new Intent(this, noSdCard.class);
	        intent.putExtras(bundle);
	        this.startActivity(intent);
	        this.finish();
	        return;
		}
        InitDatabase();
        // Both resource strings are parsed as integers, so a non-numeric value throws
        // NumberFormatException here.
        booktheme= new BookTheme(Integer.valueOf(getResources().getString(R.string.theme)),Integer.valueOf(getResources().getString(R.string.single)));
        dm=new DisplayMetrics();
        // The metrics must be filled before the scale factors are computed and before getData
        // runs, because getData sizes cover bitmaps with those factors.
        getWindowManager().getDefaultDisplay().getMetrics(dm);	
        setContentView(R.layout.main);
        
        // For example, a 480x800 screen gives width_scale 1.5 and height_scale about 1.667.
        width_scale=dm.widthPixels/DEFAULT_WIDTH;
        height_scale=dm.heightPixels/DEFAULT_HEIGHT;
        Button stopbtn=findViewById(R.id.stopplay);
        stopbtn.setOnClickListener(new stopListener());
		//选择区域
        chapterListView=findViewById(R.id.chapterlistviews);
		//设置元素data，放置textview//
		mData = getData(); 
		if (mData==null) {
			System.out.println("mData==null");
		}
	    // The adapter holds the same list object as mData, so getView's title lookup through mData
	    // and the export methods' lookup through mlocaldata see the same rows.
	    MyAdapter adapter = new MyAdapter(this, mData);  
        chapterListView.setAdapter(adapter);
        // A zero cache colour hint is transparent, which lets the themed row backgrounds show
        // while the list scrolls.
        chapterListView.setCacheColorHint(0); 
        
        // The connection is checked once, at creation; if the device goes online later, no ad view
        // is added until the activity is created again.
        if (this.isNetworkAvailable(this)) {
	    	RelativeLayout footer = findViewById(R.id.adLayout); 
	    	// The ad view is sized to fill the whole adLayout container.
	    	RelativeLayout.LayoutParams GuoheAdLayoutParams = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
	    	
	    	GuoheAdLayout adLayout = new GuoheAdLayout(this); 
	    	// Each callback only logs, so ad success or failure changes nothing else on the
	    	// screen.
	    	adLayout.setListener(new GuoheAdStateListener() {
				@Override
				public void onFail() { 
					Log.v("GuoheAd", "OnFail");
				} 
				@Override  
				public void onClick() { 
					Log.v("GuoheAd", "OnClick");
				} 
				//广告下载后调用该函数 
				@Override  
				public void onReceiveAd() { 
					Log.v("GuoheAd", "OnReceiveAd");
				} 
				//广告更新后仍然收到过广告，则广告将轮换，此时调用该函数 
				@Override  
				public void onRefreshAd() { 
					Log.v("GuoheAd", "OnRefreshAd");
				} 
			}); 
	    	footer.addView(adLayout, GuoheAdLayoutParams); 
	    	footer.invalidate();  
	    	}
        // Tapping a row plays the same track as that row's play button, keyed by list position.
        chapterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MyRingtones.Play(Main.this, position);
			}
        });

    }
	
	/**
	 * Any state other than MEDIA_MOUNTED, including a read-only mount, returns false.
	 */
	private boolean checkSDCard(){   
    	if(android.os.Environment.getExternalStorageState().equals(   
                android.os.Environment.MEDIA_MOUNTED))   
    		return true;
		else
			return false;
    }
	
	/**
	 * Builds one map per table row in POSITION order, so a list index matches the order in which
	 * rows are shown and the offset used for raw resources. A SQLException from the query is
	 * rethrown unchanged.
	 */
	private List<Map<String, Object>> getData() {  
        //text 和  image 的集合  
		int bookid=1;
        List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
        //查询获取basebook的数据，并放入练表中//
        System.out.println("selected bookid ==" + bookid);
        try {
				db=((BWApplication)getApplication()).db;
				System.out.println("before openDataBase");
				//查询所有段
				String[] columns={"bookid","bookname","bookimg","POSITION"};
				
				Cursor myCursor=db.query(TABLE_NAME, columns,null, null, null, null, "POSITION ASC");
				int cnt= myCursor.getCount();
				System.out.println("total "+Integer.toString(cnt)+" \n");
				System.out.println("selected books ==" + cnt);
				
				myCursor.moveToFirst();
	    		while (!myCursor.isAfterLast()) {
					int booknumber=myCursor.getInt(0);
					// Fallback: when Base64.decode throws IOException, the title stays the single
					// character '1'.
					byte[] bt1 = new byte[]{'1'};
					try {
						bt1=Base64.decode(myCursor.getString(1));
					} catch (IOException e) {
						e.printStackTrace();
					}
					// The bytes become a String using the platform default charset.
					String t=new String(bt1);
					System.out.println(t);
					//封面生成
					byte[] bt=myCursor.getBlob(2);
					Bitmap bmp = BitmapFactory.decodeByteArray(bt, 0, bt.length); 
					int bmpwidth=bmp.getWidth();
					int bmpheight=bmp.getHeight();
					// Cover scale factors: on the 480x800 example this gives 0.55*1.5 = 0.825
					// across and 0.50*1.667 ≈ 0.833 down.
					double scalewidth = 0.55*width_scale;
					double scaleheight = 0.50*height_scale;
					float newwidth = (float) scalewidth;
					float newheight = (float) scaleheight;

	        		Matrix matrix = new Matrix();
	        		matrix.postScale(newwidth, newheight);
	        		// createBitmap with the matrix produces the scaled copy; the final true turns
	        		// on filtering for smoother scaling.
	        		Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmpwidth, bmpheight, matrix, true);
	        		
					ImageView bookimg = new ImageView(this);
					// Fixed 80x20 pixel layout params, not scaled with the screen.
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(80, 20);
					bookimg.setLayoutParams(lp);
					
					bookimg.setAdjustViewBounds(false);
					bookimg.setImageBitmap(resizeBmp);
					bookimg.setClickable(true);
					// The view id is the bookid column value, so ids repeat if two rows share a
					// bookid.
					bookimg.setId(booknumber);
					//构造合成listitem因素
					Map<String, Object> map = new HashMap<String, Object>();  
					map.put("ItemTitle",t);	
					map.put("bookid", myCursor.getInt(0));
					map.put("ItemImage",bookimg);
					// Every row starts with lastread 0.
					map.put("lastread", 0);  
					listItem.add(map);
	    			// Advancing inside the loop is what ends it once isAfterLast turns true; an
	    			// empty table skips the loop and returns an empty list.
	    			myCursor.moveToNext();
	    			
	    		}
	    		myCursor.close();

        	return listItem;	
	    	} catch (SQLException sqle) {
				throw sqle;
			}
    }
	/**
	 * Stops whatever MyRingtones is playing; it is bound to the stopplay button in onCreate.
	 */
	class stopListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			MyRingtones.Stop();
		}

	}
	/**
	 * Caches a row's child views in the row's tag, so a recycled row skips findViewById.
	 */
	public class ViewHolder {
		public RelativeLayout layout;
        public TextView title;  
        public ImageButton playButton;
        public ImageButton saveButton;
     } 

	//我的adapter用来处理//
	public class MyAdapter extends BaseAdapter{
		
		private Context mContext;  
        private LayoutInflater mInflater; 
        private  List<Map<String, Object>> mlocaldata; 
        /**
         * Keeps the caller's list reference as is, so rows added to mData later are the same rows
         * this adapter counts.
         */
        public MyAdapter(Context context,List<Map<String, Object>> mData) {
			mContext=context;
			mInflater=LayoutInflater.from(context);
			mlocaldata=mData;
		}

		@Override
		public int getCount() {
			return mlocaldata.size();
		}

		/**
		 * Returns null for every position; rows are looked up by position through mData and
		 * mlocaldata instead.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder=null;
	        if (convertView == null) {  
	            
	            holder=new ViewHolder();    
	            convertView = mInflater.inflate(R.layout.chapterlistitem, null);
	            holder.layout = convertView.findViewById(R.id.ChapterlistItemLayout);
	            holder.title = convertView.findViewById(R.id.ItemTitle);
	            holder.playButton = convertView.findViewById(R.id.btnplay);
	            // Buttons inside a list row take focus by default and would keep the row from
	            // receiving item clicks, so both are made non-focusable.
	            holder.playButton.setFocusable(false);
	            holder.saveButton = convertView.findViewById(R.id.btnsave);
	            holder.saveButton.setFocusable(false);
	            convertView.setTag(holder);  
	            
	            
	        }else {  
	  
	            holder = (ViewHolder)convertView.getTag();  
	        } 
	        // Background, text and listeners are set on every call, not only when a view is
	        // inflated, because a recycled view still carries the values of the row it showed
	        // before.
	        holder.layout.setBackgroundResource(booktheme.getChapterlist_itembggound());
	        // Numbering starts at 1: position 0 with the title "Rain" displays "1.Rain".
	        holder.title.setText(String.valueOf(position+1)+"."+mData.get(position).get("ItemTitle"));
	        holder.title.setTextSize(16);
	        holder.title.setTextColor(getResources().getColor(booktheme.getChapterlist_textcolor()));
	        holder.title.setPadding(8, 5, 0, 0);

	        // New listeners capture this call's position and replace the ones bound to the row the
	        // view showed earlier.
	        holder.playButton.setOnClickListener(new lvButtonListener(position));//设置button监听
	        holder.saveButton.setOnClickListener(new lvButtonSaveListener(position));
	        
	        return convertView;  
		}
		
		/**
		 * Play-button handler: fades the button with the alpha animation, then plays the track for
		 * its bound position.
		 */
		class lvButtonListener implements View.OnClickListener {
	        private Animation Anim_Alpha;
	        private int position;

	        lvButtonListener(int pos) {
	            position = pos;
	        }

	        public void onClick(View v) {
	            Anim_Alpha = AnimationUtils.loadAnimation(mContext, R.anim.alpha);
	            v.startAnimation(Anim_Alpha);
	            MyRingtones.Play(mContext,position);
	        }

	        private void delDBBookmark() {
	        	
	        }

	        /**
	         * Confirmation dialog: OK calls delDBBookmark, and Cancel only closes the dialog.
	         */
	        protected void DelBookMarkDialog() {
	            Dialog dialog = new AlertDialog.Builder(mContext)
	            .setIcon(R.drawable.ic_menu_help)
	            .setTitle(R.string.hint)
	            .setMessage(R.string.delbookmarkmsg)
	            .setPositiveButton(R.string.strOk, new DialogInterface.OnClickListener() {

	                public void onClick(DialogInterface dialog,int whichButton){
	                         delDBBookmark();
	                }
	                
	            }).setNeutralButton(R.string.strCancel, new DialogInterface.OnClickListener() {
	         
	                public void onClick(DialogInterface dialog, int whichButton) {          
	                }
	            }).create();
	           
	            dialog.show();            
	        }
	    }

		/**
		 * Save-button handler: after the same fade it offers ringtone, notification or alarm. Each
		 * choice copies the row's raw sound to external storage and sets it as that default.
		 */
		class lvButtonSaveListener implements View.OnClickListener{
			/**
			 * Copy buffer size: each read moves at most 4096 bytes, so a 10000-byte sound takes
			 * three reads (4096, 4096 and 1808) before read returns -1.
			 */
			private static final int MAX_READ_BYTES = 4096;
	        private Animation Anim_Alpha;
	        private CharSequence Text;
	        private int position;
	        lvButtonSaveListener(int pos) {
	            position = pos;
	        }
			@Override
			public void onClick(View v) {
                Anim_Alpha = AnimationUtils.loadAnimation(mContext, R.anim.alpha);
                v.startAnimation(Anim_Alpha);
				showExportDialog(position);
			}
			public void showExportDialog(int position) {
		        // Item 0 starts checked, but nothing happens until an item is tapped.
		        new AlertDialog.Builder(Main.this)
		                .setTitle("请选择")
		                .setIcon(android.R.drawable.ic_dialog_info)
		                .setSingleChoiceItems(R.array.Dialog, 0,
		                        new DialogInterface.OnClickListener() {
		                            public void onClick(DialogInterface dialog,
		                                    int which) {
		                            	
		                                // Indexes follow the order of the entries in
		                                // R.array.Dialog; any index other than 0, 1 or 2 only
		                                // closes the dialog.
		                                switch (which) {
		                                case 0:
		                                	setMyRingtone(position);
		                                    break;
		                                case 1:
		                                	setMyNotification(position);
		                                    break;
		                                case 2:
		                                	setMyAlarm(position);
		                                    break;
		                                
		                                }
		                                dialog.dismiss();
		                            }
		                        }).setNegativeButton("取消", null).show();
			}
		    /**
		     * Any exception during the copy or the MediaStore work is caught and printed, so the
		     * success toast appears only when every step finished.
		     */
		    public void setMyRingtone(int pos){
		        MyRingtones.Stop();
		    	Log.i("pos", "ok"+pos);
		    	 try{
		     		 File SDFile = Environment.getExternalStorageDirectory();   
		    		 // Uses the raw title without the "1." prefix shown in the list, so the file
		    		 // for "Rain" is ringtones/Rain.mp3 under the external storage root.
		    		 String filename=(String)mlocaldata.get(pos).get("ItemTitle");
		    		 File dir=new File(SDFile.getAbsolutePath()+"/ringtones"); 
		    		 Log.i("list3 dir si", SDFile.getAbsolutePath()+"/ringtones"); 
		    		 // mkdir creates only the last path element, and its result is only logged.
		    		 if(!dir.exists()){
		    			 boolean b=dir.mkdir();
		    			 Log.i("list3","mkdir"+b);
		    		 }Log.i("list3", "111");
		    		
		    		 File ringtoneFile = new File(SDFile.getAbsolutePath()+"/ringtones"+"/"+filename+".mp3");
		    		 Log.i("list3", "4444");
		    		 if(!ringtoneFile.exists()){
		    			 ringtoneFile.createNewFile(); 
		    		 }Log.i("list3", "5555");
		    		 Log.i("filename",filename );
		    		 // FileOutputStream truncates an existing file, so exporting the same title
		    		 // again overwrites it.
		    		 OutputStream fos = new FileOutputStream(ringtoneFile);
		    		 
		    	        int bytesRead;
		    	        byte[] buffer = new byte[MAX_READ_BYTES];
		    	        // the ringtone raw resources have consecutive ids, one per list position
		    	        InputStream input = mContext.getResources().openRawResource(R.raw.ring1+pos);
		    	        while ((bytesRead = input.read(buffer)) != -1) {
		    	            fos.write(buffer, 0, bytesRead);
		    	        }
		    	        input.close();
		    	        fos.close();
		    	        // Exactly one of the four type flags is true, and it matches the default
		    	        // set afterwards; setMyNotification and setMyAlarm differ from this method
		    	        // only in that flag and the default type.
		    	        ContentValues values = new ContentValues(); 
		                values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath()); 
		                values.put(MediaStore.MediaColumns.TITLE, filename); 
		                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		                values.put(MediaStore.Audio.Media.IS_RINGTONE, true); 
		                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false); 
		                values.put(MediaStore.Audio.Media.IS_ALARM, false); 
		                values.put(MediaStore.Audio.Media.IS_MUSIC, false); 
		                
		                //Insert it into the database  
		                Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
		                // getContentUriForPath names the audio table for the storage volume that
		                // holds the file, and saveMediaRow reuses an existing row for this path.
		                Uri newUri = saveMediaRow(uri, values); 
		                // The URI of the file's row becomes the system default for this sound
		                // type.
		                RingtoneManager.setActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_RINGTONE,newUri); 
				        // Reached only after the default has been set.
				        Toast.makeText(mContext, mContext.getResources().getString(R.string.savesuccessring), Toast.LENGTH_LONG).show();
		    	 }catch(Exception e) {  
		  	        e.printStackTrace();  
		  	      }
		    	System.out.println("setMyRingtone()-------------");
		    }
		    
		    /**
		     * Same steps as setMyRingtone, but the row is flagged as a notification and the
		     * notification default is set.
		     */
		    public void setMyNotification(int pos){
		    	MyRingtones.Stop();
		    	Log.i("pos", "ok"+pos);
		    	try{
		     		 File SDFile = Environment.getExternalStorageDirectory();   
		    		 String filename=(String)mlocaldata.get(pos).get("ItemTitle");
		    		 File dir=new File(SDFile.getAbsolutePath()+"/ringtones"); 
		    		 Log.i("list3 dir si", SDFile.getAbsolutePath()+"/ringtones"); 
		    		 if(!dir.exists()){
		    			 boolean b=dir.mkdir();
		    			 Log.i("list3","mkdir"+b);
		    		 }Log.i("list3", "111");
		    		
		    		 File ringtoneFile = new File(SDFile.getAbsolutePath()+"/ringtones"+"/"+filename+".mp3");
		    		 Log.i("list3", "4444");
		    		 if(!ringtoneFile.exists()){
		    			 ringtoneFile.createNewFile(); 
		    		 }Log.i("list3", "5555");
		    		 Log.i("filename",filename );
		    		 OutputStream fos = new FileOutputStream(ringtoneFile);
		    		 
		    	        int bytesRead;
		    	        byte[] buffer = new byte[MAX_READ_BYTES];
		    	        // Same resource offset rule: position 3 copies R.raw.ring1+3, the fourth
		    	        // raw id in the sequence.
		    	        InputStream input = mContext.getResources().openRawResource(R.raw.ring1+pos);
		    	        while ((bytesRead = input.read(buffer)) != -1) {
		    	            fos.write(buffer, 0, bytesRead);
		    	        }
		    	        input.close();
		    	        fos.close();
		    	        ContentValues values = new ContentValues(); 
		                values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath()); 
		                values.put(MediaStore.MediaColumns.TITLE, filename); 
		                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		                values.put(MediaStore.Audio.Media.IS_RINGTONE, false); 
		                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true); 
		                values.put(MediaStore.Audio.Media.IS_ALARM, false); 
		                values.put(MediaStore.Audio.Media.IS_MUSIC, false); 
		               
		                //Insert it into the database  
		                Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
		                Uri newUri = saveMediaRow(uri, values); 
		                RingtoneManager.setActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_NOTIFICATION,newUri); 
				        Toast.makeText(mContext, mContext.getResources().getString(R.string.savesuccesnotify), Toast.LENGTH_LONG).show();
		    	 }catch(Exception e) {  
		  	        e.printStackTrace();  
		  	      }
		    	System.out.println("setMyNOTIFICATION-------------");
		    }
		    
		    /**
		     * Same steps again, this time for the alarm default.
		     */
		    public void setMyAlarm(int pos){
		    	MyRingtones.Stop();
		    	Log.i("pos", "ok"+pos);
		    	 try{
		     		 File SDFile = Environment.getExternalStorageDirectory();   
		    		 String filename=(String)mlocaldata.get(pos).get("ItemTitle");
		    		 File dir=new File(SDFile.getAbsolutePath()+"/ringtones"); 
		    		 Log.i("list3 dir si", SDFile.getAbsolutePath()+"/ringtones"); 
		    		 if(!dir.exists()){
		    			 boolean b=dir.mkdir();
		    			 Log.i("list3","mkdir"+b);
		    		 }Log.i("list3", "111");
		    		
		    		 File ringtoneFile = new File(SDFile.getAbsolutePath()+"/ringtones"+"/"+filename+".mp3");
		    		 Log.i("list3", "4444");
		    		 if(!ringtoneFile.exists()){
		    			 ringtoneFile.createNewFile(); 
		    		 }Log.i("list3", "5555");
		    		 Log.i("filename",filename );
		    		 OutputStream fos = new FileOutputStream(ringtoneFile);
		    		 
		    	        int bytesRead;
		    	        byte[] buffer = new byte[MAX_READ_BYTES];
		    	        InputStream input = mContext.getResources().openRawResource(R.raw.ring1+pos);
		    	        while ((bytesRead = input.read(buffer)) != -1) {
		    	            fos.write(buffer, 0, bytesRead);
		    	        }
		    	        input.close();
		    	        fos.close();
		    	        ContentValues values = new ContentValues(); 
		                values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath()); 
		                values.put(MediaStore.MediaColumns.TITLE, filename); 
		                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		                values.put(MediaStore.Audio.Media.IS_RINGTONE, false); 
		                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false); 
		                values.put(MediaStore.Audio.Media.IS_ALARM, true); 
		                values.put(MediaStore.Audio.Media.IS_MUSIC, false); 
		               
		                //Insert it into the database  
		                Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
		                Uri newUri = saveMediaRow(uri, values); 
		                RingtoneManager.setActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_ALARM,newUri); 
				        Toast.makeText(mContext, mContext.getResources().getString(R.string.savesuccesalam), Toast.LENGTH_LONG).show();
		    	 }catch(Exception e) {  
		  	        e.printStackTrace();  
		  	      }
		    	System.out.println("setMyNOTIFICATION-------------");
		    }
		    
		    /**
		     * Inserts the MediaStore row for the exported file, or, when the file already has one,
		     * updates that row and returns its URI, so an export of the same title again keeps one
		     * row and the defaults set before still point at it.
		     */
		    private Uri saveMediaRow(Uri uri, ContentValues values) {
		    	Uri row = null;
		    	// Looks up the row whose DATA column equals the exported file path, asking only
		    	// for _ID.
		    	Cursor found = mContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns._ID},
		    			MediaStore.MediaColumns.DATA + "=?", new String[]{values.getAsString(MediaStore.MediaColumns.DATA)}, null);
		    	// A null cursor is treated like no match, so a new row is inserted.
		    	if (found != null) {
		    		if (found.moveToFirst()) {
		    			// Only the first match is used; an id of 57 gives the table URI with /57
		    			// appended.
		    			row = ContentUris.withAppendedId(uri, found.getLong(0));
		    		}
		    		found.close();
		    	}
		    	if (row == null) {
		    		return mContext.getContentResolver().insert(uri, values);
		    	}
		    	// The update rewrites the title and the type flags, so exporting the same file
		    	// again as a different type moves the row to the new type.
		    	mContext.getContentResolver().update(row, values, null, null);
		    	return row;
		    }

	        private void delDBBookmark() {
	        	
	        }

	        /**
	         * Same confirmation dialog as in the play listener: OK calls this class's
	         * delDBBookmark.
	         */
	        protected void DelBookMarkDialog() {
	            Dialog dialog = new AlertDialog.Builder(mContext)
	            .setIcon(R.drawable.ic_menu_help)
	            .setTitle(R.string.hint)
	            .setMessage(R.string.delbookmarkmsg)
	            .setPositiveButton(R.string.strOk, new DialogInterface.OnClickListener() {

	                public void onClick(DialogInterface dialog,int whichButton){
	                         delDBBookmark();
	                }
	                
	            }).setNeutralButton(R.string.strCancel, new DialogInterface.OnClickListener() {
	         
	                public void onClick(DialogInterface dialog, int whichButton) {          
	                }
	            }).create();
	           
	            dialog.show();            
	        }
			
		}
	}

	/**
	 * The list's taps are handled by the anonymous listener set in onCreate, not by this method.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
	/**
	 * Returns false when there is no active network, when that network is not connected, or when
	 * the lookup throws.
	 */
	public boolean isNetworkAvailable(Context context) {
		boolean bisConnFlag = false;
		try {
			ConnectivityManager conManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo network = conManager.getActiveNetworkInfo();
			if (network != null) {
				bisConnFlag = network.isConnected();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bisConnFlag;
	}
}
