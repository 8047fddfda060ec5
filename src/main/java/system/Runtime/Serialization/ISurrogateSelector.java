package system.Runtime.Serialization;

import system.Type;

import utils.ByrefPtr;

//Selects serialization surrogates; selectors can be chained to a next selector.
public interface ISurrogateSelector
{
    String AN_iNET = "mscorlib";

    abstract public void ChainSelector_ISurrogateSelector(ISurrogateSelector selector);

    abstract public ISurrogateSelector GetNextSelector_ISurrogateSelector();

    /**
     * selectorRef is a by-reference slot the implementation may write back to the caller.
     */
    abstract ISerializationSurrogate GetSurrogate_ISurrogateSelector(Type type, StreamingContext context,ISurrogateSelector selector,ByrefPtr selectorRef);
}
