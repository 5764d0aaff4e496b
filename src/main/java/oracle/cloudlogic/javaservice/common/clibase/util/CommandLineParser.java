/*
 * Splits a command-line string into arguments. hasNext scans from the saved position and buffers
 * the next argument, and next returns it with one pair of enclosing quotes removed. Spaces
 * separate arguments except inside double quotes, and a backslash before a quote is dropped while
 * the quote is kept.
 */
package oracle.cloudlogic.javaservice.common.clibase.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommandLineParser implements Iterator<String> {
	
	
		private String val;
		public CommandLineParser(String val){
			this.val=val;
		}
		
		private enum CONTEXT {
			FREE,
			INSIDE,
			INSIDEQUOTE
		}
		
		/**
		 * FREE lies between arguments, INSIDE is an unquoted run, and INSIDEQUOTE lies between an
		 * opening and closing quote, where spaces do not end the argument.
		 */
		CONTEXT ctx=CONTEXT.FREE;
		
		
		
		@Override
		public String next() {
			String next=token; 
			// Calling next without a successful hasNext first leaves no buffered token and fails
			// here.
			if (next==null) {
				throw new RuntimeException("Token not found");
			}
			
			if ((next.startsWith("\"")) &&
				(next.endsWith("\""))) {
					next=next.substring(1,next.length()-1);
			}
			
			token=null;
			return next;
		}

		private int startIndex =0;
		private int endIndex=-1;
		private boolean escaped=false;
		private final List<Integer> escapes=new ArrayList<Integer>();
		private String token =null;
		
		@Override
		public boolean hasNext() {
			if (token!=null) {
				return true;
			}
			boolean next=false;
			escapes.clear();
			
			endIndex=startIndex;
			while (endIndex<val.length()) {
				char ch=val.charAt(endIndex);
				if (ch==' ') {
					escaped=false;
					if (ctx==CONTEXT.FREE) {
						startIndex++;
					} else if (ctx==CONTEXT.INSIDE) {
						ctx=CONTEXT.FREE;
						next=true;
						break;
					} 
				} else if (ch=='"') {
					if (escaped) {
						// Records the backslash's offset within the argument so nextToken can drop
						// it. For the input "a\"b" the backslash at offset 2 is removed, giving
						// "a"b", which next strips to a"b.
						escapes.add(endIndex-startIndex-1);
						escaped=false;
					} else {
						if (ctx!=CONTEXT.INSIDEQUOTE) {
							ctx=CONTEXT.INSIDEQUOTE;
						} else {
							ctx=CONTEXT.INSIDE;
						}
					}
				} else if (ch=='\\') {
					escaped=!escaped;
					if (ctx==CONTEXT.FREE) {
						ctx=CONTEXT.INSIDE;
					}
				} else {
					escaped=false;
					if (ctx==CONTEXT.FREE) {
						ctx=CONTEXT.INSIDE;
					}
				}
				endIndex++;
			}
			
			// An argument that runs to the end of the input also counts. After it, startIndex
			// passes the length, so later calls return false.
			next|=((endIndex==val.length()) && (startIndex!=endIndex)); 
			if (next) {
				token =nextToken();
			}
			
			return next;
		}

		private String nextToken() {
			synchronized (this) {
				String ret=val.substring(startIndex,endIndex);
				startIndex=endIndex+1;
				
				if (escapes.isEmpty()) {
					return ret;
				}
				
				// Drop the backslashes that escaped a quote
				StringBuffer buf=new StringBuffer();
				int start=0;
				int i;
				for (i=0 ;i<escapes.size();i++) {
					buf.append(ret.substring(start, escapes.get(i)));
					start=escapes.get(i)+1;
				}
				
				buf.append(ret.substring(start,ret.length()));
						
				return buf.toString();
			}
		}
		
		

		@Override
		public void remove() {
			throw new RuntimeException("Not implemented");
			
			
		}

		public static List<String> parse(String s) {
			List<String> list=new ArrayList<String>();
			if (s==null) {
				return list;
			}
			CommandLineParser parser=new CommandLineParser(s);
			while (parser.hasNext()) {
				list.add(parser.next());
				
			}
			
			return list;
			
		}

}
