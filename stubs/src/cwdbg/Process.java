// Stand-in for the IDE debugger's CORBA process object of a debug session.
package cwdbg;

public interface Process extends org.omg.CORBA.Object {
}
