/*
 * Builds ParserStAX stream readers from a Reader or an InputStream and keeps a few parser options
 * under javax.xml.stream property names. setProperty stores namespace awareness and
 * external-entity support in two fields. For every other known option it accepts only the one
 * value the parser has. Each createStreamReader call copies the current namespace flag into the
 * new parser, so a change made later affects only readers created after it.
 */
package com.sun.javafx.data.pull.ukit.xml;

import com.sun.javafx.data.pull.impl.StreamException;
import com.sun.javafx.data.pull.impl.StreamReader;

import java.io.InputStream;
import java.io.Reader;

public class XMLInputFactoryImp {
    
    // //////////////////////
    // Public constants
    // //////////////////////
    
    // // // Property names
    
    public final static String IS_COALESCING =
            "javax.xml.stream.isCoalescing";
    
    public final static String IS_NAMESPACE_AWARE =
            "javax.xml.stream.isNamespaceAware";
    
    public final static String IS_REPLACING_ENTITY_REFERENCES =
            "javax.xml.stream.isReplacingEntityReferences";
    
    public final static String IS_SUPPORTING_EXTERNAL_ENTITIES =
            "javax.xml.stream.isSupportingExternalEntities";
    
    public final static String IS_VALIDATING =
            "javax.xml.stream.isValidating";
    
    public final static String RESOLVER =
            "javax.xml.stream.resolver";
    
    public final static String SUPPORT_DTD =
            "javax.xml.stream.supportDTD";

    // /////////////////////////////
    // Configuration settings
    // /////////////////////////////
    
    boolean mIsNSAware = true;
    /**
     * Defaults to false. Only setProperty writes it and only getProperty reads it.
     */
    boolean mIsExtEnt = false;
    
    public XMLInputFactoryImp() {
    }
    
    /**
     * Namespace awareness is the only setting copied into the parser. It stays true unless
     * setProperty has turned it off.
     */
    public StreamReader createStreamReader(Reader r) throws StreamException {
        ParserStAX parser = new ParserStAX(r);
        
        // Any configuration settings needed?
        parser.mIsNSAware = mIsNSAware;
        
        return parser;
    }
    
    public StreamReader createStreamReader(InputStream in) throws StreamException {
        // The encoding is passed as null here, while the three-argument overload refuses a null
        // encoding.
        ParserStAX parser = new ParserStAX(in, null);
        
        // Any configuration settings needed?
        parser.mIsNSAware = mIsNSAware;
        
        return parser;
    }
    
    public StreamReader createStreamReader(InputStream in, String encoding) throws StreamException {
        // An explicit encoding is required: null raises NullPointerException with an empty message
        // before any parser is built.
        if (encoding == null) {
            throw new NullPointerException("");
        }
        ParserStAX parser = new ParserStAX(in, encoding);
        
        // Any configuration settings needed?
        parser.mIsNSAware = mIsNSAware;
        
        return parser;
    }
    
    /**
     * A known name either updates a field or checks the value against the option's fixed setting.
     * A matching value returns at once; any other value, a non-Boolean included, falls through to
     * the final throw. For example, isCoalescing=false returns and isCoalescing=true throws. Names
     * not matched here throw at once, and that includes the resolver name.
     */
    public void setProperty(String name, Object value)
            throws IllegalArgumentException {
        if (IS_VALIDATING.equals(name)) {
            // Only false is accepted, because validation is fixed off.
            if (value instanceof Boolean && !((Boolean) value))
                return;
        } else if (IS_NAMESPACE_AWARE.equals(name)) {
            if (value instanceof Boolean) {
                mIsNSAware = ((Boolean) value).booleanValue();
                return;
            }
        } else if (IS_COALESCING.equals(name)) {
            if (value instanceof Boolean && !((Boolean) value))
                return;
        } else if (IS_REPLACING_ENTITY_REFERENCES.equals(name)) {
            // Only true is accepted, because entity references are always replaced.
            if (value instanceof Boolean && ((Boolean) value))
                return;
        } else if (IS_SUPPORTING_EXTERNAL_ENTITIES.equals(name)) {
            if (value instanceof Boolean) {
                mIsExtEnt = ((Boolean) value).booleanValue();
                return;
            }
        } else if (SUPPORT_DTD.equals(name)) {
            // Only true is accepted, because DTD support is fixed on.
            if (value instanceof Boolean && ((Boolean) value))
                return;
            
        } else {
            throw new IllegalArgumentException(name);
        }
        
        // Known property, but the value is not accepted
        throw new IllegalArgumentException(name);
    }
    
    /**
     * The fixed options return constants that match the values setProperty accepts. Only the
     * namespace and external-entity answers come from fields. Any other name throws, the resolver
     * name included.
     */
    public Object getProperty(String name) throws IllegalArgumentException {
        // Missing: support .resolver
        if (IS_VALIDATING.equals(name)) {
            return Boolean.FALSE;
        }
        
        if (IS_NAMESPACE_AWARE.equals(name)) {
            return mIsNSAware ? Boolean.TRUE : Boolean.FALSE;
        }
        
        if (IS_COALESCING.equals(name)) {
            return Boolean.FALSE;
        }
        
        if (IS_REPLACING_ENTITY_REFERENCES.equals(name)) {
            return Boolean.TRUE;
        }
        
        if (IS_SUPPORTING_EXTERNAL_ENTITIES.equals(name)) {
            return mIsExtEnt ? Boolean.TRUE : Boolean.FALSE;
        }
        
        if (SUPPORT_DTD.equals(name)) {
            return Boolean.TRUE;
        }
        
        throw new IllegalArgumentException(name);
    }
    
    /**
     * Returns true for each of the seven constant names above and false for anything else. A null
     * name returns false, since every equals check fails on null.
     */
    public boolean isPropertySupported(String name) {
        // For now, validation not supported:
        if (IS_VALIDATING.equals(name)) {
            return true;
        }
        
        if (IS_NAMESPACE_AWARE.equals(name)) {
            return true;
        }
        if (IS_COALESCING.equals(name)) {
            return true;
        }
        if (IS_REPLACING_ENTITY_REFERENCES.equals(name)) {
            return true;
        }
        if (IS_SUPPORTING_EXTERNAL_ENTITIES.equals(name)) {
            return true;
        }
        
        if (SUPPORT_DTD.equals(name)) {
            return true;
        }
        
        if (RESOLVER.equals(name)) {
            return true; //Not implemented
        }
        
        return false;
    }
}
