// Stand-in for the IDE debugger's object identifier of a debug element.
package com.elnerix.cdt.debug.cw.core.publicintf;

public interface IDebuggerObjectIdentifier {
	String getOID();
}
