/*
 * Resolves a numeric theme id into Android resource ids for the bookshelf background, the chapter
 * list (background, colors, item label, note icon) and the reading-area background. Most getters
 * ignore their backing field and pick a resource with a switch on theme on every call, so a change
 * made through setTheme shows up at once, and the matching setters have no effect on what those
 * getters return. The bookmark, font color and font size getters instead return stored fields,
 * which stay 0 until set. The private XML reader parses a file under external storage into a DOM
 * document.
 */
package com.qualazo.funingring;

import android.os.Environment;

import com.qualazo.feichanggeiliring.R;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class BookTheme {

	/*
	 * 主题类属性
	 */
	private int theme;
	// 书架
	private int shelf_bgground;
	// 目录列表
	private int chapterlist_bookmark;
	/**
	 * Together with chapterlist_bookmark above, these hold values passed to setters; none of this
	 * group is read by any getter, and only chapterlist_bgcolor is also written by one.
	 */
	private int chapterlist_booknote;
	private int chapterlist_bgcolor;
	private int chapterlist_bgground;
	private int chapterlist_titlecolor;
	private int chapterlist_textcolor;
	private int chapterlist_itembggound;

	// 阅读区
	private int bookcontent_fontsize;
	private int bookcontent_fontcolor;
	/**
	 * Written only by setBookcontent_bgground; getBookcontent_bgground works its result out from
	 * theme instead of reading this.
	 */
	private int bookcontent_bgground;

	/**
	 * Stored and returned as given; no getter here derives a resource from it.
	 */
	private int single;

	/**
	 * Only theme and single are set here; every other int field starts at 0, which is what the
	 * stored-value getters return until a setter runs.
	 */
	public BookTheme(int theme, int single) {
		super();
		this.theme = theme;
		this.single = single;
	}

	// 设置主题的id
	public static final int THEME_COMMON = 0;
	public static final int THEME_LOVE = 1;
	public static final int THEME_HORROR = 2;
	public static final int THEME_HISTORY = 3;
	public static final int THEME_KNOWLEDGE = 4;
	public static final int THEME_LITERATURE = 5;
	public static final int THEME_OFFICER = 6;
	/**
	 * Ids run 0 to 7; any other theme value reaches the default branch of each switch, which gives
	 * COMMON's resource in every getter except getChapterlist_itembggound.
	 */
	public static final int THEME_FUND = 7;

	/*
	 * 获取theme
	 */
	public int getTheme() {
		return theme;
	}

	/*
	 * 设置theme
	 * 
	 * @param theme the theme to set
	 */
	public void setTheme(int theme) {
		// Nothing derived from theme is cached, so the next call to any computed getter reflects
		// the new value.
		this.theme = theme;
	}

	public int getSingle() {
		return single;
	}

	public void setSingle(int single) {
		this.single = single;
	}

	/*
	 * 返回主题的shelf_bgground
	 */
	public int getShelf_bgground() {
		// Logs the theme id to standard output on every call.
		System.out.println("getShelf_bgground" + theme);
		int bg = 0;
		// Example: HISTORY (3) and LITERATURE (5) share COMMON's shelf_common, and an unknown id
		// such as 9 falls to default and also gets shelf_common.
		switch (theme) {
		case THEME_COMMON:
			bg = R.drawable.shelf_common;
			break;
		case THEME_LOVE:
			bg = R.drawable.shelf_love;
			break;
		case THEME_HORROR:
			bg = R.drawable.shelf_horror;
			break;
		case THEME_HISTORY:
			bg = R.drawable.shelf_common;
			break;
		case THEME_KNOWLEDGE:
			bg = R.drawable.shelf_knowledge;
			break;
		case THEME_LITERATURE:
			bg = R.drawable.shelf_common;
			break;
		case THEME_OFFICER:
			bg = R.drawable.shelf_officer;

			break;
		case THEME_FUND:
			bg = R.drawable.shelf_fund;
			break;
		default:
			bg = R.drawable.shelf_common;
		}
		return bg;
	}

	/*
	 * 设置shelf_bgground
	 */
	public void setShelf_bgground(int shelf_bgground) {
		this.shelf_bgground = shelf_bgground;
	}

	/*
	 * 获取chapterlist_bgground
	 */
	public int getChapterlist_bgground() {
		int bg = 0;
		// Every branch, default included, yields chapterlist_bg, so the result does not depend on
		// theme.
		switch (theme) {
		case THEME_COMMON:
			bg = R.drawable.chapterlist_bg;
			break;
		case THEME_LOVE:
			bg = R.drawable.chapterlist_bg;
			break;
		case THEME_HORROR:
			bg = R.drawable.chapterlist_bg;
			break;
		case THEME_HISTORY:
			bg = R.drawable.chapterlist_bg;
			break;
		case THEME_KNOWLEDGE:
			bg = R.drawable.chapterlist_bg;
			break;
		case THEME_LITERATURE:
			bg = R.drawable.chapterlist_bg;
			break;
		case THEME_OFFICER:
			bg = R.drawable.chapterlist_bg;

			break;
		case THEME_FUND:
			bg = R.drawable.chapterlist_bg;
			break;
		default:
			bg = R.drawable.chapterlist_bg;
		}
		System.out.println("getChapterlist_bgground" + theme + "bg==" + bg);
		return bg;
	}

	/*
	 * 设置chapterlist_bgground
	 */
	public void setChapterlist_bgground(int chapterlist_bgground) {
		this.chapterlist_bgground = chapterlist_bgground;
	}


	/*
	 * 获取chapterlist_textcolor
	 */
	public int getChapterlist_textcolor() {
		int bg = 0;
		// LOVE, HORROR and OFFICER have their own item colors; HISTORY, KNOWLEDGE, LITERATURE and
		// FUND reuse COMMON's.
		switch (theme) {
		case THEME_COMMON:
			bg = R.color.chapterlist_item_common;
			break;
		case THEME_LOVE:
			bg = R.color.chapterlist_item_love;
			break;
		case THEME_HORROR:
			bg = R.color.chapterlist_item_horror;
			break;
		case THEME_HISTORY:
			bg = R.color.chapterlist_item_common;
			break;
		case THEME_KNOWLEDGE:
			bg = R.color.chapterlist_item_common;
			break;
		case THEME_LITERATURE:
			bg = R.color.chapterlist_item_common;
			break;
		case THEME_OFFICER:
			bg = R.color.chapterlist_item_officer;

			break;
		case THEME_FUND:
			bg = R.color.chapterlist_item_common;
			break;
		default:
			bg = R.color.chapterlist_item_common;
		}
		System.out.println("getChapterlist_titlecolor" + theme + "bg==" + bg);
		return bg;
	}

	/*
	 * 设置chapterlist_textcolor
	 */
	public void setChapterlist_textcolor(int chapterlist_textcolor) {
		this.chapterlist_textcolor = chapterlist_textcolor;
	}
	/*
	 * 获取chapterlist_itembggound
	 */
	public int getChapterlist_itembggound() {
		int bg = 0;
		switch (theme) {
		case THEME_COMMON:
			bg = R.drawable.booklabel_yellow;
			break;
		case THEME_LOVE:
			bg = R.drawable.booklabel_red;
			break;
		case THEME_HORROR:
			bg = R.drawable.booklabel_horror;
			break;
		case THEME_HISTORY:
			bg = R.drawable.booklabel_yellow;
			break;
		case THEME_KNOWLEDGE:
			bg = R.drawable.booklabel_yellow;
			break;
		case THEME_LITERATURE:
			bg = R.drawable.booklabel_red;
			break;
		case THEME_OFFICER:
			bg = R.drawable.booklabel_gray;

			break;
		case THEME_FUND:
			bg = R.drawable.booklabel_green;
			break;
		default:
			// The fallback here is the HORROR label rather than COMMON's yellow one, so theme 8
			// gets booklabel_horror.
			bg = R.drawable.booklabel_horror;
		}
		System.out.println("getChapterlist_bgground" + theme + "bg==" + bg);
		return bg;
	}

	/*
	 * 设置chapterlist_itembggound
	 */
	public void setChapterlist_itembggound(int chapterlist_itembggound) {
		this.chapterlist_itembggound = chapterlist_itembggound;
	}

	/*
	 * 获取chapterlist_bookmark
	 */
	public int getChapterlist_bookmark() {
		// Returns the stored value, 0 unless setChapterlist_bookmark has run.
		return chapterlist_bookmark;

	}

	/*
	 * 设置chapterlist_bookmark
	 */
	public void setChapterlist_bookmark(int chapterlist_bookmark) {
		this.chapterlist_bookmark = chapterlist_bookmark;
	}

	/*
	 * 获取chapterlist_titlecolor
	 */
	public int getChapterlist_titlecolor() {
		int bg = 0;
		switch (theme) {
		case THEME_COMMON:
			bg = R.color.chapterlist_title_common;
			break;
		case THEME_LOVE:
			bg = R.color.chapterlist_title_love;
			break;
		case THEME_HORROR:
			bg = R.color.chapterlist_title_horror;
			break;
		case THEME_HISTORY:
			bg = R.color.chapterlist_title_common;
			break;
		case THEME_KNOWLEDGE:
			bg = R.color.chapterlist_title_common;
			break;
		case THEME_LITERATURE:
			bg = R.color.chapterlist_title_common;
			break;
		case THEME_OFFICER:
			bg = R.color.bg_chapterlist_common;

			break;
		case THEME_FUND:
			bg = R.color.chapterlist_title_common;
			break;
		default:
			bg = R.color.chapterlist_title_common;
		}
		System.out.println("getChapterlist_titlecolor" + theme + "bg==" + bg);
		return bg;
	}

	/*
	 * 设置chapterlist_titlecolor
	 */
	public void setChapterlist_titlecolor(int chapterlist_titlecolor) {
		this.chapterlist_titlecolor = chapterlist_titlecolor;
	}

	/*
	 * 获取chapterlist_bgcolor
	 */
	public int getChapterlist_bgcolor() {
		int bg = 0;
		switch (theme) {
		case THEME_COMMON:
			bg = R.color.bg_chapterlist_common;
			break;
		case THEME_LOVE:
			bg = R.color.bg_chapterlist_love;
			break;
		case THEME_HORROR:
			bg = R.color.bg_chapterlist_horror;
			break;
		case THEME_HISTORY:
			bg = R.color.bg_chapterlist_common;
			break;
		case THEME_KNOWLEDGE:
			bg = R.color.bg_chapterlist_common;
			break;
		case THEME_LITERATURE:
			bg = R.color.bg_chapterlist_common;
			break;
		case THEME_OFFICER:
			bg = R.color.bg_chapterlist_officer;

			break;
		case THEME_FUND:
			bg = R.color.bg_chapterlist_common;
			break;
		default:
			bg = R.color.bg_chapterlist_common;
		}
		// The resolved id is written back to chapterlist_bgcolor, replacing whatever
		// setChapterlist_bgcolor stored; the return value does not depend on that earlier value.
		this.chapterlist_bgcolor = bg;
		System.out.println("getChapterlist_bgground" + theme + "bg==" + bg);
		return bg;
	}

	/*
	 * 设置chapterlist_bgcolor
	 */
	public void setChapterlist_bgcolor(int chapterlist_bgcolor) {
		this.chapterlist_bgcolor = chapterlist_bgcolor;
	}

	/*
	 * 获取getChapterlist_booknote
	 */
	public int getChapterlist_booknote() {
		int bg = 0;
		System.out.println("getShelf_bgground" + theme);
		// Four note icons: HISTORY and LITERATURE purple, HORROR red, OFFICER yellow, and all
		// others, unknown ids included, green.
		switch (theme) {
		case THEME_COMMON:
			bg = R.drawable.booknote_green;
			break;
		case THEME_LOVE:
			bg = R.drawable.booknote_green;
			break;
		case THEME_HORROR:
			bg = R.drawable.booknote_red;
			break;
		case THEME_HISTORY:
			bg = R.drawable.booknote_purple;
			break;
		case THEME_KNOWLEDGE:
			bg = R.drawable.booknote_green;
			break;
		case THEME_LITERATURE:
			bg = R.drawable.booknote_purple;
			break;
		case THEME_OFFICER:
			bg = R.drawable.booknote_yellow;

			break;
		case THEME_FUND:
			bg = R.drawable.booknote_green;
			break;
		default:
			bg = R.drawable.booknote_green;
		}
		return bg;
	}

	/*
	 * 获取bookcontent_bgground
	 */
	public int getBookcontent_bgground() {
		int bg = 0;
		System.out.println("getShelf_bgground" + theme);
		// HORROR and HISTORY share bg_old and KNOWLEDGE and LITERATURE share bg_green, while FUND
		// reuses the chapter-list drawable chapterlist_bg.
		switch (theme) {
		case THEME_COMMON:
			bg = R.drawable.bg_white;
			break;
		case THEME_LOVE:
			bg = R.drawable.bg_red;
			break;
		case THEME_HORROR:
			bg = R.drawable.bg_old;
			break;
		case THEME_HISTORY:
			bg = R.drawable.bg_old;
			break;
		case THEME_KNOWLEDGE:
			bg = R.drawable.bg_green;
			break;
		case THEME_LITERATURE:
			bg = R.drawable.bg_green;
			break;
		case THEME_OFFICER:
			bg = R.drawable.bg_qing;
			break;
		case THEME_FUND:
			bg = R.drawable.chapterlist_bg;
			break;
		default:
			bg = R.drawable.bg_white;
		}
		return bg;
	}

	/*
	 * 设置bookcontent_bgground
	 */
	public void setBookcontent_bgground(int bookcontent_bgground) {
		this.bookcontent_bgground = bookcontent_bgground;
	}

	/*
	 * 获取bookcontent_fontcolor
	 */
	public int getBookcontent_fontcolor() {
		// Returns the stored value, 0 until setBookcontent_fontcolor runs; getBookcontent_fontsize
		// below behaves the same way with its own field.
		return bookcontent_fontcolor;
	}

	/*
	 * 设置bookcontent_fontcolor
	 */
	public void setBookcontent_fontcolor(int bookcontent_fontcolor) {
		this.bookcontent_fontcolor = bookcontent_fontcolor;
	}

	/*
	 * 获取bookcontent_fontsize
	 */
	public int getBookcontent_fontsize() {
		return bookcontent_fontsize;
	}

	public void setBookcontent_fontsize(int bookcontent_fontsize) {
		this.bookcontent_fontsize = bookcontent_fontsize;
	}

	
	/**
	 * 读取XML配置文件
	 */
	private void readXMLFile() {

		// The file is located from the external storage root that Environment reports, not from
		// app-private storage.
		final String DATABASE_PATH = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		File inFile = new File(DATABASE_PATH, "");
		try {
			// An IOException from createNewFile is only printed, and parsing still goes ahead.
			inFile.createNewFile();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		
		// Make an  instance of the DocumentBuilderFactory
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// use the  instance to create the  DocumentBuilder
		 DocumentBuilder db =null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException pce) {
			System.err.println(pce);
			// System.exit stops the whole app process, not just this method; the DOMException and
			// IOException branches below do the same.
			System.exit(1);
		}

		Document doc=null;
		try {
			doc = db.parse(inFile);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (DOMException dom) {
			System.err.println(dom.getMessage());
			System.exit(1);
		} catch (IOException ioe) {
			// I/O error
			System.err.println(ioe);
			System.exit(1);
		}

		Element documentElement = doc.getDocumentElement();
	}

}
