/*
 * Lists a user's collections by GET without a request object. execute unpacks five positional
 * arguments into fields, and buildPath passes them to ApiPaths.userCollectionsPath.
 * createConverter builds a gt6 over UserCollection and CollectionItem, with ResponseMeta as the
 * meta class. collectionType and roles are lateinit, so buildPath throws until execute or both
 * setters have run. offset, limit and includeHidden start at 0, 0 and false.
 */
package com.miririx.api.studio.tasks

import app.ApiPaths
import app.ApiTask
import app.CollectionItem
import app.CollectionTypeEnum
import app.HttpMethod
import app.OpenClass
import app.ResponseMeta
import app.RoleEnum
import app.UserCollection
import com.miririx.api.common.models.JsonApiResponse
import o.gt6
import o.tu4
import o.y46

@OpenClass
public open class UserCollectionsListTask(tag: String) : ApiTask<Any, JsonApiResponse<*>>(
    tag,
    true,
    UserCollection::class.java,
    ResponseMeta::class.java
) {
    private var offset: Int = 0

    private var limit: Int = 0

    private lateinit var collectionType: CollectionTypeEnum

    private lateinit var roles: List<RoleEnum>

    private var includeHidden: Boolean = false

    // Positional params: collection type, roles, include hidden, offset, limit
    override fun execute(vararg params: Any) {
        // Fewer than five params throws ArrayIndexOutOfBoundsException and a mismatched type
        // throws ClassCastException; either way, fields set by earlier lines keep their new
        // values.
        setCollectionType(params[0] as CollectionTypeEnum)
        // Because of erasure this cast only checks that the object is a List; a wrong element type
        // fails later, where a RoleEnum is read.
        setRoles(params[1] as List<RoleEnum>)
        setIncludeHidden(params[2] as Boolean)
        // The boxed values must be exactly Int, so a Long such as 20L throws ClassCastException.
        // For example, execute(type, roles, false, 40, 20) builds the path from offset 40 and
        // limit 20.
        setOffset(params[3] as Int)
        setLimit(params[4] as Int)
    }

    override fun httpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun buildPath(): String {
        return ApiPaths.userCollectionsPath(getCollectionType(), getRoles(), isIncludeHidden(), getOffset(), getLimit())
    }

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(
            objectMapper,
            UserCollection::class.java,
            CollectionItem::class.java
        )
    }

    open fun setLimit(_arg: Int) {
        this.limit = _arg
    }

    open fun getOffset(): Int {
        return offset
    }

    open fun setOffset(_arg: Int) {
        this.offset = _arg
    }

    open fun getCollectionType(): CollectionTypeEnum {
        return collectionType
    }

    open fun setCollectionType(_arg: CollectionTypeEnum) {
        this.collectionType = _arg
    }

    open fun getLimit(): Int {
        return limit
    }

    open fun getRoles(): List<RoleEnum> {
        return roles
    }

    open fun setRoles(_arg: List<RoleEnum>) {
        this.roles = _arg
    }

    open fun isIncludeHidden(): Boolean {
        return includeHidden
    }

    open fun setIncludeHidden(_arg: Boolean) {
        this.includeHidden = _arg
    }
}
