/*
 * Loads lesson data from the app's assets and maps lesson subjects to screen titles and list
 * names. returnCorrectName turns a subject key and a request kind into either a display heading or
 * the base name of a list asset. The two study-list parsers add ".xml" to that base name, open it
 * under data/, and walk its text nodes with an XML pull parser, grouping them by position into
 * maps that are collected in a list. The vowel parser does the same for one fixed file, the image
 * loader decodes an asset at reduced size, and randomColor picks one of thirteen fixed colours.
 * The class declares no fields, so calls share no state and may run in any order.
 */
package cydevel.language.german.learn.learngerman;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Each method works only from its arguments and its local variables. Each parse opens its own
 * stream, closes it, and builds a new list, so one instance can serve any number of calls.
 */
public class UtilityHelper {
	/**
	 * Opens the named asset relative to the assets root, decodes it and wraps it for display. A
	 * missing asset makes open throw IOException, and that exception reaches the caller, unlike
	 * the parse methods below, which catch their own errors.
	 */
	public Drawable getAssetImageDrawAble(Context context,String filename) throws java.io.IOException{
		
		   AssetManager assetManager = context.getResources().getAssets();  
		   BitmapFactory.Options options=new BitmapFactory.Options();
		   // A sample size of 2 makes the decoder keep every second pixel in each direction. For
		   // example, a 400 by 300 image comes back as 200 by 150, which uses a quarter of the
		   // pixel memory.
		   options.inSampleSize = 2;
		   options.inDither=false;    
		   // These two flags only concern memory handling: the pixels may be purged under memory
		   // pressure and rebuilt from the input, which may be shared rather than copied. They do
		   // not change the decoded image.
		   options.inPurgeable=true;     
		   options.inInputShareable=true; 
		   // The buffer lets the decoder read the asset in larger chunks instead of many small
		   // reads.
		   InputStream is = new BufferedInputStream(assetManager.open(filename));
		   // decodeStream returns null when the data cannot be decoded as an image. That null is
		   // passed on to the BitmapDrawable unchanged.
		   Bitmap bitmap = BitmapFactory.decodeStream(is,null,options);  
		   is.close();
		   // Passing the Resources lets the drawable take the screen density into account when it
		   // is drawn.
		   Drawable drawable = new  BitmapDrawable(context.getResources(),bitmap);
		   
		   return drawable;
	   }
	/**
	 * Reads a subject's study list into one map per word, with the keys english, spanish,
	 * englishsound and spanishsound. The file is data/ plus the list name from returnCorrectName
	 * plus .xml, so subjects that share a list name share a file. Parse and read errors are
	 * printed and swallowed: the caller gets the entries completed before the failure, possibly an
	 * empty list, and never null.
	 */
	public ArrayList<HashMap<String, String>> parseStudyList(Context context,String subject) {
		
    ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		AssetManager manager = context.getAssets();
		// Counts the kept text nodes within the current group of eight. It is reset to 0 after
		// each complete group.
		int numberCount = 0;
		// This first map is only a placeholder. Count 2 always comes before 4, 6 or 8, so a fresh
		// map replaces it before any put, and it is never added to the list.
		HashMap<String, String> entry = new HashMap<String, String>();
		InputStream inputStream = null;
		try {
			// For example, subject languageClass9 gives the list name nouns, so the asset opened
			// is data/nouns.xml.
			String filename  = returnCorrectName(subject, "study-list-plist")+".xml";
			// Asset paths are relative to the assets root. A missing file throws IOException here,
			// which is caught below, so the method then returns an empty list.
			inputStream = manager.open("data/"+filename);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = factory.newPullParser();
			
			
			// A null encoding lets the parser work out the encoding itself from the XML
			// declaration or byte order mark.
			xmlPullParser.setInput(inputStream, null);
			int event = xmlPullParser.getEventType();
			
			
			// Only TEXT events do any work; start tags, end tags and the document start are passed
			// over. Element names therefore play no part, and only the order of the text values
			// matters.
			while (event != XmlPullParser.END_DOCUMENT){
				switch(event){
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.TEXT:
					// Whitespace-only text, such as indentation between tags, and texts that are
					// exactly text or sound are dropped before counting, so they never shift the
					// positions below. The text and sound checks compare the untrimmed value, so
					// those words with spaces around them are still counted.
					if(xmlPullParser.getText().trim().equals("") || xmlPullParser.getText().equals("text") || xmlPullParser.getText().equals("sound")){
					break;
					}
					// Text nodes alternate between key and value; the even ones are the values
					numberCount++;
					// Worked example: kept texts k1 v1 k2 v2 k3 v3 k4 v4 give counts 1 to 8.
					// Counts 1, 3, 5 and 7 store nothing, v1 becomes english, v2 spanish, v3
					// englishsound and v4 spanishsound.
					if(numberCount==2){
						// A new map is needed for each group because the list holds references.
						// Reusing one map would make every element the same object, holding the
						// last group's values.
						entry = new HashMap<String, String>();
						entry.put("english", xmlPullParser.getText());
					}
					if(numberCount==4){
						entry.put("spanish", xmlPullParser.getText());
					}
					if(numberCount==6){
						entry.put("englishsound", xmlPullParser.getText());
						
					}
					if(numberCount==8){
						entry.put("spanishsound", xmlPullParser.getText());
						// An entry joins the list only once its eighth text is seen, so a trailing
						// group with fewer texts is never added. The reset starts the next group
						// at count 1.
						list.add(entry);
						numberCount=0;
					}
                    break;
				}
				// next() throws XmlPullParserException on malformed XML. That ends the loop and
				// lands in the catch below, and the list is returned as built so far.
				event = xmlPullParser.next();
			}
			
	
		}
		catch(XmlPullParserException e){
			e.printStackTrace();
		}
		catch(IOException e){
			e.printStackTrace();
		}
		finally {
			// Closing runs both on success and after each caught failure. A null stream means open
			// itself failed, and a failure to close is ignored.
			try { if (inputStream != null) inputStream.close(); } catch (IOException e) { }
		}
		return list;
}
	/**
	 * Walks the same file name as parseStudyList, but takes groups of six kept texts and stores
	 * only english, spanish and spanishsound, with no englishsound key. The group size decides
	 * which text lands in which key, so a file laid out in groups of eight would spread its fields
	 * across entries here. The file read for a subject must therefore match the method that reads
	 * it.
	 */
	public ArrayList<HashMap<String, String>> parseStudyListOnlySpa(Context context,String subject) {
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		AssetManager manager = context.getAssets();
		int numberCount = 0;
		HashMap<String, String> entry = new HashMap<String, String>();
		InputStream inputStream = null;
		try {
			String filename  = returnCorrectName(subject, "study-list-plist")+".xml";
			inputStream = manager.open("data/"+filename);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = factory.newPullParser();
			
			
			xmlPullParser.setInput(inputStream, null);
			int event = xmlPullParser.getEventType();
			
			
			while (event != XmlPullParser.END_DOCUMENT){
				switch(event){
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.TEXT:
					if(xmlPullParser.getText().trim().equals("") || xmlPullParser.getText().equals("text") || xmlPullParser.getText().equals("sound")){
					break;
					}
					numberCount++;
					// With kept texts k1 v1 k2 v2 k3 v3, v1 goes to english, v2 to spanish and v3
					// to spanishsound, and then the count resets.
					if(numberCount==2){
						entry = new HashMap<String, String>();
						entry.put("english", xmlPullParser.getText());
					}
					if(numberCount==4){
						entry.put("spanish", xmlPullParser.getText());
					}
					if(numberCount==6){
						entry.put("spanishsound", xmlPullParser.getText());
						// As in parseStudyList, a final group of fewer than six texts is dropped,
						// and each group gets its own map.
						list.add(entry);
						numberCount=0;
					}
                    break;
				}
				event = xmlPullParser.next();
			}
			
	
		}
		catch(XmlPullParserException e){
			e.printStackTrace();
		}
		catch(IOException e){
			e.printStackTrace();
		}
		finally {
			try { if (inputStream != null) inputStream.close(); } catch (IOException e) { }
		}
		return list;
}
	/**
	 * Reads the fixed asset data/vowels.xml into maps with the keys text and sound, without
	 * consulting the subject table. Errors are handled as in the study-list parsers: the error is
	 * printed and the partial list is returned.
	 */
	public ArrayList<HashMap<String, String>> parseVowelsXMLFile(Context context) {
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			
			AssetManager manager = context.getAssets();
			// Here a group is two kept texts and both are stored, so odd counts matter too, not
			// just even ones.
			int numberCount = 0;
			HashMap<String, String> entry = new HashMap<String, String>();
			InputStream inputStream = null;
			try {
 
				// A missing vowels.xml ends in the IOException catch, so the caller gets an empty
				// list, not an exception.
				inputStream = manager.open("data/vowels.xml");
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				XmlPullParser xmlPullParser = factory.newPullParser();
				
				
				xmlPullParser.setInput(inputStream, null);
				int event = xmlPullParser.getEventType();
				
				
				while (event != XmlPullParser.END_DOCUMENT){
					switch(event){
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						break;
					case XmlPullParser.END_TAG:
						break;
					case XmlPullParser.TEXT:
						if(xmlPullParser.getText().trim().equals("") || xmlPullParser.getText().equals("text") || xmlPullParser.getText().equals("sound")){
						break;
						}
						numberCount++;
						// For kept texts a b c d, a becomes the text and b the sound of the first
						// entry, and c and d form the second entry. A lone last text is never
						// added.
						if(numberCount==1){
							entry = new HashMap<String, String>();
							entry.put("text", xmlPullParser.getText());
						}
						if(numberCount==2){
							entry.put("sound", xmlPullParser.getText());
							list.add(entry);
							numberCount=0;
						}
						
	                    break;
					}
					event = xmlPullParser.next();
				}
				
		
			}catch(XmlPullParserException e){
				e.printStackTrace();
			}
			catch(IOException e){
				e.printStackTrace();
			}
			finally {
				try { if (inputStream != null) inputStream.close(); } catch (IOException e) { }
			}
			return list;
	}
	/**
	 * Maps a subject key and a request kind to a string. The kind heading gives a screen title,
	 * and study-list-plist gives the base name of the list asset. Every block is a separate if,
	 * not else-if, and each call runs them all; the subject tests select at most one block, and
	 * inside a block the kinds exclude one another. Matching is exact and case-sensitive. A null
	 * subject throws NullPointerException at the first equals call.
	 */
	public String returnCorrectName(String subject,String returnTitle){
		// This starting value is returned unchanged for any pair that no branch assigns, including
		// an unknown subject or the kind achivement.
		String title = "";
		// languageClass1, 2, 3 and 5 have only a heading, so asking them for study-list-plist
		// returns the starting value.
		if(subject.equals("languageClass1") && returnTitle.equals("heading")){
			title = "German Alphabets";
		}
		if(subject.equals("languageClass2") && returnTitle.equals("heading")){
			title = "German Alphabets Quiz";
		}
		if(subject.equals("languageClass3") && returnTitle.equals("heading")){
			title = "German Vowels Theory";
		}
		// languageClass4 is the only subject whose list name is vowels. parseVowelsXMLFile opens
		// that same path by its fixed name.
		if(subject.equals("languageClass4")){
			if(returnTitle.equals("study-list-plist")){
				title = "vowels";
			}
			if(returnTitle.equals("heading")){
				title = "German Vowels Pronunciation";
			}
		}
		if(subject.equals("languageClass5") && returnTitle.equals("heading")){
			title = "German Numbers Theory";
		}
		if(subject.equals("languageClass6")){
			if(returnTitle.equals("study-list-plist")){
				title = "numbers";
			}
			if(returnTitle.equals("heading")){
				title = "German Numbers Study List";
			}
		}
		// languageClass6 and languageClass7 share the list name numbers, so both read
		// data/numbers.xml when parsed; only the heading tells them apart.
		if(subject.equals("languageClass7")){
			if(returnTitle.equals("study-list-plist")){
				title = "numbers";
			}
			if(returnTitle.equals("heading")){
				title = "German Numbers Quiz";
			}
			// The achivement kind assigns nothing here, so it returns the starting value.
			if(returnTitle.equals("achivement")){
				
			}
		}
		// From here on, subjects come in groups that share one list name. For study-list-plist the
		// group test alone decides, while heading also checks which member of the group it is. For
		// example, languageClass10 gives nouns for study-list-plist and German Nouns Quiz for
		// heading.
		if(subject.equals("languageClass8") || subject.equals("languageClass9") || subject.equals("languageClass10")){
			if(subject.equals("languageClass8") && returnTitle.equals("heading")){
				title = "Noun Definition";
			}
			if(subject.equals("languageClass9") && returnTitle.equals("heading")){
				title = "German Nouns Study List";
			}
			if(subject.equals("languageClass10") && returnTitle.equals("heading")){
				title = "German Nouns Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "nouns";
			}
			if(returnTitle.equals("achivement")){
				 
			}
		}
		if(subject.equals("languageClass11") || subject.equals("languageClass12") || subject.equals("languageClass13")){
			if(subject.equals("languageClass11") && returnTitle.equals("heading")){
				title = "Pronoun Definition";
			}
			if(subject.equals("languageClass12") && returnTitle.equals("heading")){
				title = "German Pronouns Study List";
			}
			if(subject.equals("languageClass13") && returnTitle.equals("heading")){
				title = "German Pronouns Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "pronouns";
			}
			if(returnTitle.equals("achivement")){ 
				
			}
		}
		if(subject.equals("languageClass14") || subject.equals("languageClass15") || subject.equals("languageClass16")){
			if(subject.equals("languageClass14") && returnTitle.equals("heading")){
				title = "Verb Definition";
			}
			if(subject.equals("languageClass15") && returnTitle.equals("heading")){
				title = "German Verbs Study List";
			}
			if(subject.equals("languageClass16") && returnTitle.equals("heading")){
				title = "German Verbs Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "verb";
			}
			
		}
		if(subject.equals("languageClass17") || subject.equals("languageClass18") || subject.equals("languageClass19")){
			if(subject.equals("languageClass17") && returnTitle.equals("heading")){
				title = "Adjective Definition";
			}
			if(subject.equals("languageClass18") && returnTitle.equals("heading")){
				title = "German Adjectives Study List";
			}
			if(subject.equals("languageClass19") && returnTitle.equals("heading")){
				title = "German Adjectives Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "adjective";
			}
			
		}
		if(subject.equals("languageClass20") || subject.equals("languageClass21") || subject.equals("languageClass22")){
			if(subject.equals("languageClass20") && returnTitle.equals("heading")){
				title = "Adverb Definition";
			}
			if(subject.equals("languageClass21") && returnTitle.equals("heading")){
				title = "German Adverbs Study List";
			}
			if(subject.equals("languageClass22") && returnTitle.equals("heading")){
				title = "German Adverbs Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "adverb";
			}
			
		}
		if(subject.equals("languageClass23") || subject.equals("languageClass24") || subject.equals("languageClass25")){
			if(subject.equals("languageClass23") && returnTitle.equals("heading")){
				title = "Preposition Definition";
			}
			if(subject.equals("languageClass24") && returnTitle.equals("heading")){
				title = "German Prepositions Study List";
			}
			if(subject.equals("languageClass25") && returnTitle.equals("heading")){
				title = "German Prepositions Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "preposition";
			}
			
		}
		if(subject.equals("languageClass26") || subject.equals("languageClass27") || subject.equals("languageClass28")){
			if(subject.equals("languageClass26") && returnTitle.equals("heading")){
				title = "Conjunction Definition";
			}
			if(subject.equals("languageClass27") && returnTitle.equals("heading")){
				title = "German Conjunctions Study List";
			}
			if(subject.equals("languageClass28") && returnTitle.equals("heading")){
				title = "German Conjunctions Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "conjunction";
			}
			
		}
		// From languageClass29 onward, each block pairs a study-list subject with a quiz subject
		// over one list name. For example, languageClass33 and languageClass34 both give
		// colors-lang.
		if(subject.equals("languageClass29") || subject.equals("languageClass30")){
			if(subject.equals("languageClass29") && returnTitle.equals("heading")){
				title = "Body Parts Study List";
			}
			if(subject.equals("languageClass30") && returnTitle.equals("heading")){
				title = "Body Parts Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "bodyparts";
			}
		}
		if(subject.equals("languageClass31") || subject.equals("languageClass32")){
			if(subject.equals("languageClass31") && returnTitle.equals("heading")){
				title = "Fruits & Vegetables Study List";
			}
			if(subject.equals("languageClass32") && returnTitle.equals("heading")){
				title = "Fruits & Vegetabless Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "fruitveg";
			}
		}
		if(subject.equals("languageClass33") || subject.equals("languageClass34")){
			if(subject.equals("languageClass33") && returnTitle.equals("heading")){
				title = "Colors Study List";
			}
			if(subject.equals("languageClass34") && returnTitle.equals("heading")){
				title = "Colors Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "colors-lang";
			}
		}
		if(subject.equals("languageClass35") || subject.equals("languageClass36")){
			if(subject.equals("languageClass35") && returnTitle.equals("heading")){
				title = "Family Members Study List";
			}
			if(subject.equals("languageClass36") && returnTitle.equals("heading")){
				title = "Family Members Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "family-lang";
			}
		}
		if(subject.equals("languageClass37") || subject.equals("languageClass38")){
			if(subject.equals("languageClass37") && returnTitle.equals("heading")){
				title = "Personality Study List";
			}
			if(subject.equals("languageClass38") && returnTitle.equals("heading")){
				title = "Personality Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "personality-lang";
			}
		}
		if(subject.equals("languageClass39") || subject.equals("languageClass40")){
			if(subject.equals("languageClass39") && returnTitle.equals("heading")){
				title = "Clothes Study List";
			}
			if(subject.equals("languageClass40") && returnTitle.equals("heading")){
				title = "Clothes Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "clothes-lang";
			}
		}
		if(subject.equals("languageClass41") || subject.equals("languageClass42")){
			if(subject.equals("languageClass41") && returnTitle.equals("heading")){
				title = "Profession Study List";
			}
			if(subject.equals("languageClass42") && returnTitle.equals("heading")){
				title = "Profession Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "profession-lang";
			}
		}
		if(subject.equals("languageClass43") || subject.equals("languageClass44")){
			if(subject.equals("languageClass43") && returnTitle.equals("heading")){
				title = "Shops and Places Study List";
			}
			if(subject.equals("languageClass44") && returnTitle.equals("heading")){
				title = "Shops and Places Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "publicplaces-lang";
			}
		}
		if(subject.equals("languageClass45") || subject.equals("languageClass46")){
			if(subject.equals("languageClass45") && returnTitle.equals("heading")){
				title = "100 most common words Study List";
			}
			if(subject.equals("languageClass46") && returnTitle.equals("heading")){
				title = "100 most common words Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "100word";
			}
		}
		if(subject.equals("languageClass47") || subject.equals("languageClass48")){
			if(subject.equals("languageClass47") && returnTitle.equals("heading")){
				title = "Vocabulary Set 1 Study List";
			}
			if(subject.equals("languageClass48") && returnTitle.equals("heading")){
				title = "Vocabulary Set 1 Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "morevacabs1";
			}
		}
		if(subject.equals("languageClass49") || subject.equals("languageClass50")){
			if(subject.equals("languageClass49") && returnTitle.equals("heading")){
				title = "Vocabulary Set 2 Study List";
			}
			if(subject.equals("languageClass50") && returnTitle.equals("heading")){
				title = "Vocabulary Set 2 Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "morevacabs2";
			}
		}
		if(subject.equals("languageClass51") || subject.equals("languageClass52")){
			if(subject.equals("languageClass51") && returnTitle.equals("heading")){
				title = "Vocabulary Set 3 Study List";
			}
			if(subject.equals("languageClass52") && returnTitle.equals("heading")){
				title = "Vocabulary Set 3 Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "morevacabs3";
			}
		}
		if(subject.equals("languageClass53") || subject.equals("languageClass54")){
			if(subject.equals("languageClass53") && returnTitle.equals("heading")){
				title = "Greetings Study List";
			}
			if(subject.equals("languageClass54") && returnTitle.equals("heading")){
				title = "Greetings Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "greetings";
			}
		}
		if(subject.equals("languageClass55") || subject.equals("languageClass56")){
			if(subject.equals("languageClass55") && returnTitle.equals("heading")){
				title = "Polite Expressions Study List";
			}
			if(subject.equals("languageClass56") && returnTitle.equals("heading")){
				title = "Polite Expressions Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "politeexp";
			}
		}
		if(subject.equals("languageClass57") || subject.equals("languageClass58")){
			if(subject.equals("languageClass57") && returnTitle.equals("heading")){
				title = "Praise Study List";
			}
			if(subject.equals("languageClass58") && returnTitle.equals("heading")){
				title = "Praise Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "praise";
			}
		}
		if(subject.equals("languageClass59") || subject.equals("languageClass60")){
			if(subject.equals("languageClass59") && returnTitle.equals("heading")){
				title = "Days, Months & Seasons Study List";
			}
			if(subject.equals("languageClass60") && returnTitle.equals("heading")){
				title = "Days, Months & Seasons Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "dms";
			}
		}
		if(subject.equals("languageClass61") || subject.equals("languageClass62")){
			if(subject.equals("languageClass61") && returnTitle.equals("heading")){
				title = "Climate Study List";
			}
			if(subject.equals("languageClass62") && returnTitle.equals("heading")){
				title = "Climate Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "climate";
			}
		}
		if(subject.equals("languageClass63") || subject.equals("languageClass64")){
			if(subject.equals("languageClass63") && returnTitle.equals("heading")){
				title = "Time Study List";
			}
			if(subject.equals("languageClass64") && returnTitle.equals("heading")){
				title = "Time Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "time";
			}
		}
		if(subject.equals("languageClass65") || subject.equals("languageClass66")){
			if(subject.equals("languageClass65") && returnTitle.equals("heading")){
				title = "Common Questions Study List";
			}
			if(subject.equals("languageClass66") && returnTitle.equals("heading")){
				title = "Common Questions Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "cquestions";
			}
		}
		if(subject.equals("languageClass67") || subject.equals("languageClass68")){
			if(subject.equals("languageClass67") && returnTitle.equals("heading")){
				title = "Directions Study List";
			}
			if(subject.equals("languageClass68") && returnTitle.equals("heading")){
				title = "Directions Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "directions";
			}
		}
		if(subject.equals("languageClass69") || subject.equals("languageClass70")){
			if(subject.equals("languageClass69") && returnTitle.equals("heading")){
				title = "Instructions Study List";
			}
			if(subject.equals("languageClass70") && returnTitle.equals("heading")){
				title = "Instructions Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "instructions";
			}
		}
		
		if(subject.equals("languageClass71") || subject.equals("languageClass72")){
			if(subject.equals("languageClass71") && returnTitle.equals("heading")){
				title = "Health & Safety Study List";
			}
			if(subject.equals("languageClass72") && returnTitle.equals("heading")){
				title = "Health & Safety Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "healthS";
			}
		}
		
		if(subject.equals("languageClass73") || subject.equals("languageClass74")){
			if(subject.equals("languageClass73") && returnTitle.equals("heading")){
				title = "Shifts & Pay Study List";
			}
			if(subject.equals("languageClass74") && returnTitle.equals("heading")){
				title = "Shifts & Pay Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "spay";
			}
		}
		
		if(subject.equals("languageClass75") || subject.equals("languageClass76")){
			if(subject.equals("languageClass75") && returnTitle.equals("heading")){
				title = "Around the Office Study List";
			}
			if(subject.equals("languageClass76") && returnTitle.equals("heading")){
				title = "Around the Office Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "arroundoffice";
			}
		}
		if(subject.equals("languageClass77") || subject.equals("languageClass78")){
			if(subject.equals("languageClass77") && returnTitle.equals("heading")){
				title = "Animals Study List";
			}
			if(subject.equals("languageClass78") && returnTitle.equals("heading")){
				title = "Animals Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "animals";
			}
		}
		
		if(subject.equals("languageClass79") || subject.equals("languageClass80")){
			if(subject.equals("languageClass79") && returnTitle.equals("heading")){
				title = "Tools & Equipment Study List";
			}
			if(subject.equals("languageClass80") && returnTitle.equals("heading")){
				title = "Tools & Equipment Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "toolsEq";
			}
		}
		
		if(subject.equals("languageClass81") || subject.equals("languageClass82")){
			if(subject.equals("languageClass81") && returnTitle.equals("heading")){
				title = "Measurement Study List";
			}
			if(subject.equals("languageClass82") && returnTitle.equals("heading")){
				title = "Measurement Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "measurement";
			}
		}
		
		if(subject.equals("languageClass83") || subject.equals("languageClass84")){
			if(subject.equals("languageClass83") && returnTitle.equals("heading")){
				title = "People Study List";
			}
			if(subject.equals("languageClass84") && returnTitle.equals("heading")){
				title = "People Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "people";
			}
		}
		
		if(subject.equals("languageClass85") || subject.equals("languageClass86")){
			if(subject.equals("languageClass85") && returnTitle.equals("heading")){
				title = "Crops & Plants Study List";
			}
			if(subject.equals("languageClass86") && returnTitle.equals("heading")){
				title = "Crops & Plants Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "cp";
			}
		}
		
		if(subject.equals("languageClass87") || subject.equals("languageClass88")){
			if(subject.equals("languageClass87") && returnTitle.equals("heading")){
				title = "Holidays & Sympathies Study List";
			}
			if(subject.equals("languageClass88") && returnTitle.equals("heading")){
				title = "Holidays & Sympathies Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "holidays";
			}
		}
		
		if(subject.equals("languageClass89") || subject.equals("languageClass90")){
			if(subject.equals("languageClass89") && returnTitle.equals("heading")){
				title = "Irrigation Study List";
			}
			if(subject.equals("languageClass90") && returnTitle.equals("heading")){
				title = "Irrigation Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "irr";
			}
		}
		
		if(subject.equals("languageClass91") || subject.equals("languageClass92")){
			if(subject.equals("languageClass91") && returnTitle.equals("heading")){
				title = "Food Study List";
			}
			if(subject.equals("languageClass92") && returnTitle.equals("heading")){
				title = "Food Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "food";
			}
		}
		
		if(subject.equals("languageClass93") || subject.equals("languageClass94")){
			if(subject.equals("languageClass93") && returnTitle.equals("heading")){
				title = "Love Study List";
			}
			if(subject.equals("languageClass94") && returnTitle.equals("heading")){
				title = "Love Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "love";
			}
		}
		if(subject.equals("languageClass95") || subject.equals("languageClass96")){
			if(subject.equals("languageClass95") && returnTitle.equals("heading")){
				title = "Physical Appearance Study List";
			}
			if(subject.equals("languageClass96") && returnTitle.equals("heading")){
				title = "Physical Appearance Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "fexp";
			}
		}
		
		if(subject.equals("languageClass97") || subject.equals("languageClass98")){
			if(subject.equals("languageClass97") && returnTitle.equals("heading")){
				title = "Conversation Starters Study List";
			}
			if(subject.equals("languageClass98") && returnTitle.equals("heading")){
				title = "Conversation Starters Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "cstarter";
			}
		}
		
		if(subject.equals("languageClass99") || subject.equals("languageClass100")){
			if(subject.equals("languageClass99") && returnTitle.equals("heading")){
				title = "Internet Terms Study List";
			}
			if(subject.equals("languageClass100") && returnTitle.equals("heading")){
				title = "Internet Terms Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "internet";
			}
		}
		
		if(subject.equals("languageClass101") || subject.equals("languageClass102")){
			if(subject.equals("languageClass101") && returnTitle.equals("heading")){
				title = "House Study List";
			}
			if(subject.equals("languageClass102") && returnTitle.equals("heading")){
				title = "House Quiz";
			}
			if(returnTitle.equals("study-list-plist")){
				title = "house";
			}
		}
		
	     return title;

}
	
/**
 * Picks one of thirteen fixed colours at random and returns it as a packed ARGB int. Color.rgb
 * sets alpha to 255, so every result is fully opaque. A new Random is created on each call.
 */
public int randomColor(){
		
		int[] colors = new int[20];
		Random rand = new Random();
		// nextInt(13) returns 0 to 12 with equal chance, so adding 1 gives num in 1 to 13: one
		// value per colour slot, each colour picked with a chance of 1 in 13.
		int num= rand.nextInt(13)+1;
		
		
		
		// This is only the fallback for colors[0]. Since num is always 1 to 13, one slot always
		// matches and replaces it, so this colour is never returned.
		int fallbackColor = Color.rgb(140, 199, 0);
	    // Each slot takes its own colour when num matches and otherwise copies the slot before it.
	    // The chosen colour therefore carries through to colors[12]. For example, num 5 sets
	    // colors[4] to (248, 161, 28), and colors[5] to colors[12] copy it.
	    colors[0]=(num==1) ? Color.rgb(236, 81, 159) : fallbackColor;
	    colors[1]=(num==2) ? Color.rgb(141, 198, 65) : colors[0];
		colors[2]=(num==3) ? Color.rgb(0, 174, 219)  : colors[1];
		colors[3]=(num==4) ? Color.rgb(239,129, 178) : colors[2];
		colors[4]=(num==5) ? Color.rgb(248, 161, 28) : colors[3];
		colors[5]=(num==6) ? Color.rgb(195, 208, 33) : colors[4];
		colors[6]=(num==7) ? Color.rgb(255, 221, 0) : colors[5];
		colors[7]=(num==8) ? Color.rgb(173, 224, 241) : colors[6];
		colors[8]=(num==9) ? Color.rgb(69, 170, 66) : colors[7];
		colors[9]=(num==10) ? Color.rgb(254, 255, 145) : colors[8];
		colors[10]=(num==11) ? Color.rgb(246, 128, 40) : colors[9];
		colors[11]=(num==12) ? Color.rgb(104, 200, 199) : colors[10];
		// colors[12] ends the chain, so it holds the colour for whichever num was drawn. num 13 is
		// the only case that sets it directly.
		colors[12]=(num==13) ? Color.rgb(243, 117, 121) : colors[11];
		
		
		
		return colors[12];
	
	}
}
