/*
 * A RelativeLayout that wraps an AdMob AdView built from the same XML attributes, sizes itself to
 * the loaded ad, and hides itself once tapped in a given activity class. When the AdView gains a
 * child, the hierarchy listener copies that child's size onto this container and overlays text
 * labels placed according to the messageLocate attribute. A click records the activity's class in
 * a static table, shrinks the container to zero and makes it invisible. The getters read styled
 * attributes through typedArray and fall back to defaults when an attribute is missing.
 */
package com.cymetec.android.ext;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admob.android.ads.AdView;
import com.cymetec.android.coolcalculator.R;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class MacADMob extends RelativeLayout{

	/**
	 * Kept so the getters can obtain the styled attributes again if typedArray is null.
	 */
	private AttributeSet attrs = null;
	private TypedArray typedArray = null;
	
	public MacADMob(Context context, AttributeSet attributeSet){
		super(context,attributeSet);
		
		attrs = attributeSet;
		typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.com_cymetec_android_ext_MacADMob);
		scanAttribute(attrs);															 
		
		// The AdView receives the same attribute set, so the ad settings and this view's own
		// attributes sit on one XML element.
		AdView macAdMob = new AdView(context,attrs);

		addView(macAdMob);
		macAdMob.setOnClickListener(onClickListener);
		macAdMob.setOnHierarchyChangeListener(hierarchyChangeListener);
	}
	
	public MacADMob(Context context, AttributeSet attributeSet, int defStyle){
		super(context,attributeSet,defStyle);
		
		attrs = attributeSet;
		typedArray = getContext().obtainStyledAttributes(attributeSet,R.styleable.com_cymetec_android_ext_MacADMob);
		scanAttribute(attrs);
		
		AdView macAdMob = new AdView(context,attrs,defStyle);
		
		addView(macAdMob);
		macAdMob.setOnClickListener(onClickListener);
		macAdMob.setOnHierarchyChangeListener(hierarchyChangeListener);
	}
	
	/**
	 * Keyed by the context class name with a marker value. Because it is static, later instances
	 * in a clicked activity class skip resizing and labels for the life of the process.
	 */
	public static Hashtable clickedActTable = new Hashtable();
	
	View.OnClickListener onClickListener = new View.OnClickListener(){
		public void onClick(View v){
			
			clickedActTable.put(v.getContext().getClass().getName(),"1");
			
			// Zero width and height plus INVISIBLE remove the ad area from the layout; the cast
			// requires a RelativeLayout parent.
			RelativeLayout.LayoutParams mobparams = (RelativeLayout.LayoutParams)getLayoutParams();
			mobparams.height = 0;
			mobparams.width = 0;
			setLayoutParams(mobparams);
			setVisibility(View.INVISIBLE);
		}
	};
	
	/**
	 * Registered on the AdView, so parent is the AdView and its first child supplies the loaded
	 * ad's size.
	 */
	ViewGroup.OnHierarchyChangeListener hierarchyChangeListener = new ViewGroup.OnHierarchyChangeListener(){
		public void onChildViewAdded(View parent, View child){
			
			// while haven't clicked on the ad
			if(clickedActTable.get(child.getContext().getClass().getName()) == null)
			{
				try
				{
					AdView adv = (AdView)parent;
					ViewGroup.LayoutParams lp = adv.getChildAt(0).getLayoutParams();
					
					// The container takes the child's exact size and becomes visible; the click
					// listener is also set on the container, so a tap on an overlay label hides
					// the ad too.
					RelativeLayout.LayoutParams mobparams = (RelativeLayout.LayoutParams)getLayoutParams();
					mobparams.height = lp.height;
					mobparams.width = lp.width;
					setLayoutParams(mobparams);
					setVisibility(View.VISIBLE);
	
					setOnClickListener(onClickListener);
					
					createADHead(lp.height);
					
				}catch(Exception e){e.printStackTrace();}
			}
		}
		
		public void onChildViewRemoved(View parent, View child){}
	};
	
	private void scanAttribute(AttributeSet attributeSet){
		try{

			for (int i = 0; i < attributeSet.getAttributeCount(); i++) {
				// attribute names
				String attributeName = attributeSet.getAttributeName(i);
				// attribute values
				String attributeValue = attributeSet.getAttributeValue(i);
			}		
		}catch(Exception e){e.printStackTrace();}
		
	}
	
	/**
	 * With the default messageLocate "tr|bl", this adds two labels, one at top right and one at
	 * bottom left. A null or empty value adds none, and a messageOverAD other than 1 disables
	 * labels entirely.
	 */
	private void createADHead(int height)
	{
		//have we to show message?
		if(getMessageOverAD() == 1)
		{
			String messageLocate = getMessageLocate();
			if(messageLocate != null && !"".equals(messageLocate))
			{
				StringTokenizer stk = new StringTokenizer(messageLocate,"|");
				while(stk.hasMoreElements())
				{
					String local = (String)stk.nextElement();
					addOverAD(local,height);
				}
			}
		}
	}
	
	private void set(){
		
		RelativeLayout.LayoutParams mobparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,2);
		mobparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		setLayoutParams(mobparams);
		
	}
	
	private void addOverAD(String locale,int height)
	{
		TextView oneTV = getMessageTextView(locale,height);
		addView(oneTV);
	}
	
	/**
	 * The code's last letter picks the horizontal rule and its first letter picks the vertical
	 * margin; any other letter means centre. For a 50 px ad with 14 px line height, "bl" aligns
	 * left with topMargin 36, "c" centres with topMargin 18, and "tr" aligns right with topMargin
	 * 0.
	 */
	private TextView getMessageTextView(String locale, int height)
	{
		TextView tv = new TextView(this.getContext());
		tv.setText(getMessage());
		// A background is set only when the attribute resolves to a colour; otherwise none is
		// applied.
		if(getMessageBackgroundColor() != null)
			tv.setBackgroundColor(getMessageBackgroundColor());
		tv.setTextColor(getMessageColor());
		// The single-argument setTextSize takes scaled pixels.
		tv.setTextSize(getMessageTextSize());
		
		RelativeLayout.LayoutParams tvparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		if(locale.endsWith("l"))//left
			tvparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
		else if(locale.endsWith("r"))//right
			tvparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		else
			tvparams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
		
		if(locale.startsWith("t"))//top
			tvparams.topMargin = 0;
		else if(locale.startsWith("b"))//bottom
			tvparams.topMargin = height - tv.getLineHeight();
		else
			tvparams.topMargin = (height - tv.getLineHeight())/2;
		
		tv.setLayoutParams(tvparams);
		return tv;
	}
	
	/**
	 * Falls back to the built-in text when the attribute is missing or reading it throws.
	 */
	public String getMessage()
	{
		String s = "Click to hide Ads";
		try
		{
			if(typedArray.hasValue(R.styleable.com_cymetec_android_ext_MacADMob_message))
				s = typedArray.getString(R.styleable.com_cymetec_android_ext_MacADMob_message);
		}catch(Exception e){}
		return s;
	}
	
	public int getMessageColor()
	{
		// Yellow unless messageColor is set.
		return typedArray.getColor(R.styleable.com_cymetec_android_ext_MacADMob_messageColor, Color.YELLOW);
	}
	
	/**
	 * Returns null when the attribute has no colour value, which tells getMessageTextView to set
	 * no background; any exception also yields null.
	 */
	public Integer getMessageBackgroundColor()
	{
		Integer integer = null;
		try
		{
			if(typedArray.getColorStateList(R.styleable.com_cymetec_android_ext_MacADMob_messageBackgroundColor) != null)
				integer = typedArray.getColor(R.styleable.com_cymetec_android_ext_MacADMob_messageBackgroundColor,Color.BLACK);
		}catch(Exception e){}
		return integer;
	}
	
	/**
	 * Defaults to "tr|bl"; position codes are separated by "|".
	 */
	public String getMessageLocate()
	{
		String s = "tr|bl";
		try
		{
			if(typedArray == null)
				typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.com_cymetec_android_ext_MacADMob);
			if(typedArray.hasValue(R.styleable.com_cymetec_android_ext_MacADMob_messageLocate))
				s = typedArray.getString(R.styleable.com_cymetec_android_ext_MacADMob_messageLocate);
		}catch(Exception e){}
		return s;
	}
	
	/**
	 * Defaults to 10 when the attribute is missing or cannot be read.
	 */
	public int getMessageTextSize()
	{
		int i = 10;
		try
		{
			if(typedArray == null)
				typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.com_cymetec_android_ext_MacADMob);
			i = typedArray.getInteger(R.styleable.com_cymetec_android_ext_MacADMob_messageTextSize,10);
		}catch(Exception e){}
		return i;
	}
	
	/**
	 * Defaults to 1, which means labels are shown; any other value turns them off in createADHead.
	 */
	public int getMessageOverAD()
	{
		int i = 1;
		try
		{
			if(typedArray == null)
				typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.com_cymetec_android_ext_MacADMob);
			i = typedArray.getInteger(R.styleable.com_cymetec_android_ext_MacADMob_messageOverAD,1);
		}catch(Exception e){e.printStackTrace();}
		return i;
	}
	
	/**
	 * Requires the view's context to be an Activity; the cast throws otherwise.
	 */
	public int getWindowWidth()
	{
		WindowManager windowManager = ((Activity)getContext()).getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		return display.getWidth();
	}
	
}
