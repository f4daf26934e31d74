package com.elnerix.debugger.kernel.aware.mqx.model;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;

/**
 * The class represents a single entry in the table, which is 
 * a part of information item tree. 
 */
@SuppressWarnings("unchecked")
public class MqxResourceItem {
    
    /** Text to be shown for the item */
    public String itemText;
    
    /** Data to retrieve location of the related item */
    public String itemData;
    
    /** Whether the item has no text */
    protected boolean isEmpty;
    
    /** Whether it is root object or not */
    public boolean isRoot;

    public boolean isChanged;

    /** Strings representing the item */
    public String[] itemSubstrings;
    
    /** Parent item of the object or null if not available */
    public MqxResourceItem parent;

    /** Children of this object, might be empty */
    public MqxResourceItem[] children;

    /** Screen ID */
    public PluginViewID viewId;
    
    private static MqxItemManager manager = null;
    
    public static String SPECIAL_DATA_PREFIX = "S:";
    
    public MqxResourceItem() {
		
		itemText = "";
		itemData = "";
		itemSubstrings = new String[0];		
		isRoot = false;
		isEmpty = false;

		children = new MqxResourceItem[0];
		parent = null;
		
		initItem( itemText, itemData, PluginViewID.UNDEFINED, isRoot);
	}
	
	public MqxResourceItem(PluginViewID viewID, boolean isroot) {
		
		itemText = "";
		itemData = "";
		itemSubstrings = new String[0];		
		isRoot = false;
		isEmpty = false;
		
		children = new MqxResourceItem[0];
		parent = null;

		initItem( itemText, itemData, viewID, isroot);
	}

	public MqxResourceItem(String text, String data) {
		
		itemText = "";
		itemData = "";
		itemSubstrings = new String[0];		
		if (!isEmpty) {
			children = new MqxResourceItem[0];
			parent = null;
		}
		isRoot = false;

		initItem( text, data, PluginViewID.UNDEFINED, isRoot);
	}

	public MqxResourceItem(String text, String data, PluginViewID viewID) {
		
		itemText = "";
		itemData = "";
		itemSubstrings = new String[0];		
		if (!isEmpty) {
			children = new MqxResourceItem[0];
			parent = null;
		}
		isRoot = false;

		initItem( text, data, viewID, isRoot);
	}

	public MqxResourceItem(String text, String data, PluginViewID viewID, boolean isroot) {
		
		itemText = "";
		itemData = "";
		itemSubstrings = new String[0];		
		if (!isEmpty) {
			children = new MqxResourceItem[0];
			parent = null;
		}
		isRoot = false;

		initItem( text, data, viewID, isroot);
	}

	
	public static MqxItemManager getManager() { 
		if (manager == null) {
			manager = MqxItemManager.getManager();
		}
		return manager; 
	}

	protected void initItem(String text, String data, PluginViewID viewID, boolean isroot) {

		isEmpty = false;
		
		// in case manager was not initialized
		if (manager == null) {
			MqxItemManager.getManager();
		}
		
		viewId    = viewID;
		itemData  = data;
		// String.split drops trailing empty columns. "a\tb\t" gives two entries, "" gives one
		// empty entry, and a text made only of tabs gives none, which marks the item empty. A null
		// text throws.
		itemSubstrings = text.split("\t");
		if (itemSubstrings.length > 0) {
		    itemText = itemSubstrings[0];
		} else {
		    isEmpty = true;
		}
		isRoot = isroot;
		isChanged = false;
		
		// A row whose first column is empty but which has more columns and location data gets a
		// visible marker in its first cell; itemText stays empty.
		if ((itemSubstrings.length > 1) && (itemSubstrings[0].length() == 0) && (itemData.length() > 0)) {
			// update default row
			itemSubstrings[0] = "<----------";
		}
	}


	/**
	 *  The function defines whether the object is empty or not.
	 *  The emptiness is checked on all the strings of the item.
	 *  If all of them doesn't contain symbols, then the object is empty.
	 *  
	 * @return true if strings are empty otherwise - false
	 */
	public boolean isItemEmpty() {
	    // Once found empty, the flag stays set; only initItem clears it.
	    if (isEmpty) {
	        return (true);
	    }
	    int i=0;
	    for (i=0; i < itemSubstrings.length; i++) {
	        if (itemSubstrings[i].length() > 0) {
	            break;
	        }
	    }
	    if (i == itemSubstrings.length) {
	        isEmpty = true;
	    }

	    return (isEmpty);
	}

	private void pause(long msec){
		try {
			Thread.sleep(msec);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}		
	}
	

	public Object getAdapter(java.lang.Class adapter) {
	    return (null);
	}
	
	private int getItemOffset(MqxResourceItem item) {
		int offset = 0;
		
		switch (item.viewId) {
		case gTaskInfoCmdID:
			offset = 2;
			break;
		case gSemaphoreInfoCmdID:
			offset = 2;
			break;
		case gMsgQueueInfoCmdID:
			offset = 1;
			break;
		case gMemoryPoolInfoCmdID:
			offset = 2;
			break;
		case gLWMemoryBlocksCmdID:
			offset = 0;
			break;
		case gLWSemInfoCmdID:
			offset = 2;
			break;
		case gLWEventInfoCmdID:
			offset = 1;
			break;
		case gReadyQCmdID:
			offset = 2;
			break;
		case gStackUseCmdID:
			offset = 2;
			break;
		default:
			break;
		}

		return offset;
	}
	
	public String getHash() {
		String hash = "";
		
		// Non-empty data without the special prefix is the key itself. Otherwise the key is the
		// parent key, a backslash and the first non-empty column; parent data "T1" with text "x"
		// gives "T1\x".
		if ( (itemData != null) && (itemData.length() > 0) & !itemData.startsWith(SPECIAL_DATA_PREFIX)) {
			hash = itemData; 
		} else {
			String parentHash = "";
			if (parent != null) {
				parentHash = parent.getHash();
			}
			
			hash = itemText;
			int i = 1;
			// find a non-empty substring to use it as hash
			while (hash.isEmpty() && itemSubstrings.length > i){
				hash = itemSubstrings[i];
				i++;
			}
			hash = parentHash + "\\" + hash;
		}		
		return hash;
	}
	
	/**
	 * Returns true if data isn't empty else false  
	 */
	public boolean isExpandable() {
		boolean expandable = false;
		
		// Data with the special prefix also counts; null data throws here.
		if (itemData.length() > 0) {
			expandable = true;
		}

		return expandable;
	}

    /**
     * The item is marked changed when the column count or any column text differs; the new columns
     * are taken either way, while itemText and data stay unchanged.
     */
    public void updateValue(MqxResourceItem newItem) {
        int i;
        boolean changed = false;
        
        if (itemSubstrings.length == newItem.itemSubstrings.length) {
            for (i = 0; i < itemSubstrings.length; i++) {
                if (itemSubstrings[i].compareTo(newItem.itemSubstrings[i]) != 0) {
                    changed = true;
                    break;
                }
            }
        } else {
            changed = true;
        }

        this.isChanged = changed;
        this.itemSubstrings = newItem.itemSubstrings;
        return;
    }
}
