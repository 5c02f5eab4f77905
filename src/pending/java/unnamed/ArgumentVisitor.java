/*
 * Visitor over kinds of declarations. Each method takes one node of its kind plus an extra Object
 * argument and returns an Object, so a caller can pass data through a traversal and collect a
 * result. There is one method per kind, covering modules and packages as well as classes,
 * functions, properties and parameters.
 */
package unnamed;

public interface ArgumentVisitor {
	Object visitPackageFragment(PackageFragmentDecl packageFragmentDecl, Object obj);

	Object visitConstructor(ConstructorDecl constructorDecl, Object obj);

	Object visitFunction(FunctionDecl functionDecl, Object obj);

	Object visitProperty(PropertyDecl propertyDecl, Object obj);

	Object visitValueParameter(ValueParameterDecl valueParameterDecl, Object obj);

	Object visitTypeAlias(TypeAliasDecl typeAliasDecl, Object obj);

	Object visitReceiverParameter(ReceiverParameterDecl receiverParameterDecl, Object obj);

	Object visitModule(ModuleDecl moduleDecl, Object obj);

	Object visitDescriptorHolder(DescriptorHolder descriptorHolder, Object obj);

	Object visitScript(ScriptDecl scriptDecl, Object obj);

	Object visitTypeParameter(TypeParameterDecl typeParameterDecl, Object obj);

	Object visitClass(ClassDecl classDecl, Object obj);

	Object visitPackageView(PackageViewDecl packageViewDecl, Object obj);
}
